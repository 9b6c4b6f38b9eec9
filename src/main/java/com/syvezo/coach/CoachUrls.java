/*
 * Format templates for coach requests; CoachApi fills the relative stationPath with one %s and
 * ticketPath with three. The absolute templates take their own placeholders, including a %d page
 * number.
 */
package com.syvezo.coach;

public class CoachUrls {

    public static String stationPath = "coach/%s";
    public static String ticketPath = "coach/tickets/%s/%s/%s";

	public static String cityListUrl = "http://img1.96520.com/resource/js/bus/cityList.js?t=13.js";
	
	public static String stationSearchUrl = "http://keyun.96520.com/station/%s.htm?q=%s&limit=100";

	public static String ticketSearchUrl = "http://keyun.96520.com/ticket/searchbus.htm?from=%s&to=%s&order=1&date=%s&page=%d";
	
	public static String busQueryUrl = "http://keyun.96520.com/bus/querybus.htm?from=%s&to=%s&areaId=%s&date=%s&page=%d";
}
