package com.syvezo.taxi.net.udp.message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Asks under code 8 or 48 for at most limit free taxis around a point, given in degrees.
 */
public class QueryEmptyTaxiMsg {

    public static final int QUERY_EMPTY_TAXI_CODE = 8;
    public static final int QUERY_EMPTY_TAXI_GPS_CODE = 48;

    public String uid;
    public Double lat;
    public Double lng;
    public Integer limit;

    public QueryEmptyTaxiMsg(String uid, GeoPoint pt, int limit) {
        this.uid = uid;
        // The map point holds microdegrees, as in CallTaxiMsg.
        this.lat = pt.getLatitudeE6() / 1E6;
        this.lng = pt.getLongitudeE6() / 1E6;
        this.limit = limit;
    }

}
