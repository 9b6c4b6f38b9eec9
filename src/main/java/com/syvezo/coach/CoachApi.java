/*
 * Builds coach request URLs from the "coach" server address and a path template, then sends GET
 * requests whose JSON replies are parsed into typed lists and handed to the caller's
 * ResultCallback through CoachCallback. Both methods share the static RegionManager instance.
 */
package com.syvezo.coach;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

public class CoachApi {

    private static RegionManager http = RegionManager.getInstance();

    public static void fetchStations(String keyword, ResultCallback callback) {
        // String.format fills the %s left in stationPath with the keyword after buildUrl joins it
        // to the base address, so "coach/%s" with keyword "abc" ends in "coach/abc".
        String url = String.format(RestClient.buildUrl(http.getServerAddress("coach", 0), CoachUrls.stationPath), keyword);
        Type type = new CoachStationListType().getType();
        RestClient.get(url, new CoachCallback(type, callback));
    }
    
    public static void fetchTickets(String org, String dest, String date, ResultCallback callback) {
    	
        // org, dest and date fill the three %s placeholders of ticketPath in that order.
        String url = String.format(RestClient.buildUrl(http.getServerAddress("coach", 0), CoachUrls.ticketPath), org, dest, date);
    	Type type = new CoachTicketListType().getType();
    	RestClient.get(url, new CoachCallback(type, callback));
    }

}
