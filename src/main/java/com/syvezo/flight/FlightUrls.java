package com.syvezo.flight;

/**
 * 机票查询接口地址类
 */
public class FlightUrls {
    /** 机票查询地址 */
    public static String searchUrl = "http://www.travelsky.com/newsky/Dispatch/invoke?searchScope=domestic&airlineCode=all&pageNo=1&directFlag=false"
            + "&flightType=depart&orgCity=%s&destCity=%s&orgTime=%s&sortCode=price&sortCode1=price&ws=IDSWebService"
            + "&method=searchFlightInfo&callbackid=8171_1370618005220&stamp=8171_1370618005220&evalMode=false&xhr=true";
    /** 航空公司图标地址 */
    public static String airlineLogoUrl = "http://www.travelsky.com/newsky/images/airline/%s.gif";
}
