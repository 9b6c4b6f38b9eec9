package com.syvezo.trafficinfo;

/**
 * Patterns are joined to the server address by RestClient.buildUrl and filled by String.format.
 */
public class UrlPatterns {
	// parameters: area code, start, count
	public static String listUrlPattern = "trafficinfo/%d/%d/%d";

	// parameters: area code, info id
	public static String detailUrlPattern = "trafficinfo/%d/%s";
}
