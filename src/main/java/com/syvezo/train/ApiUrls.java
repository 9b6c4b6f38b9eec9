/*
 * Holds request URL templates for a railway ticketing service; the route, price and stop templates
 * have %s slots that must be filled in the order their query parameters appear.
 */
package com.syvezo.train;

public class ApiUrls {
    public static String STATION_NAMES_URL = "https://kyfw.12306.cn/otn/resources/js/framework/station_name.js";
    public static String TRAIN_ROUTE_URL = "https://kyfw.12306.cn/otn/lcxxcx/query?"
            + "purpose_codes=ADULT&queryDate=%s&from_station=%s&to_station=%s";
    public static String TICKET_PRICE_URL = "https://kyfw.12306.cn/otn/leftTicket/queryTicketPrice?"
            + "train_no=%s&from_station_no=%s&to_station_no=%s&seat_types=%s&train_date=%s";
    public static String TRAIN_STOP_URL = "https://kyfw.12306.cn/otn/czxx/queryByTrainNo?"
            + "train_no=%s&from_station_telecode=%s&to_station_telecode=%s&depart_date=%s";
}
