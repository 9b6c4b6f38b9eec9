/*
 * Builds REST URLs for the rural bus server and starts GET requests. Each request is paired with a
 * Gson type token and a handler that decodes the JSON and reports to the caller's ResultCallback.
 * The server address comes from RegionManager under "ruralBus" with index 0, and every query
 * except the all-lines one puts the current area code in the path.
 */
package com.syvezo.ruralbus;

import java.lang.reflect.Type;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

public class RuralBusApi {

    /**
     * Fetched once when the class loads and shared by every query.
     */
    private static RegionManager settings = RegionManager.getInstance();

    public static void queryEndStations(ResultCallback callback) {
        // The placeholder is filled after buildUrl, e.g. area code 12 gives a path ending in
        // /all/12.
        String url = String.format(RestClient.buildUrl(settings.getServerAddress("ruralBus", 0),
                "ruralBusLine/queryEndStation/all/%d"), settings.getAreaCode());
        Type type = new StationListType().getType();
        RestClient.get(url, new StationListCallback(type, callback));
    }

    public static void queryBuses(Integer lineId, ResultCallback callback) {
        String url = String.format(RestClient.buildUrl(settings.getServerAddress("ruralBus", 0), "ruralBusInfo/buses/%d/%d"), settings.getAreaCode(), lineId);
        Type type = new BusInfoListType().getType();
        RestClient.get(url, new BusInfoCallback(type, callback));
    }

    public static void queryLinesByStartEnd(String startStation, String endStation, ResultCallback callback) {
        // Station names are inserted into the path as given, after the area code.
        String url = String.format(RestClient.buildUrl(settings.getServerAddress("ruralBus", 0), "ruralBusLine/queryByStartEndStation/%d/%s/%s"), settings.getAreaCode(), startStation, endStation);
        Type type = new StationLinesType().getType();
        RestClient.get(url, new StationLinesCallback(type, callback));
    }

    public static void queryAllLines(ResultCallback callback) {
        String url = RestClient.buildUrl(settings.getServerAddress("ruralBus", 0), "ruralBusLine/all");
        Type type = new LineListType().getType();
        RestClient.get(url, new LineListCallback(type, callback));
    }
}
