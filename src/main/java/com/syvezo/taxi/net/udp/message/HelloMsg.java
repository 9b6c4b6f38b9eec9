package com.syvezo.taxi.net.udp.message;

import com.baidu.location.BDLocation;

/**
 * Heartbeat sent under code 3 while logged in, with the passenger's last position when one is
 * known. It is also the class an unknown code is read into.
 */
public class HelloMsg {

    public static final int TYPE_CODE = 3;

    public String uid;
    /**
     * Boxed, so lat and lng stay null when the constructor gets no location; BDLocation gives them
     * in degrees.
     */
    public Double lat;
    public Double lng;
    public String uuid;

    /**
     * uuid names the order the passenger is on, if any.
     */
    public HelloMsg(String uid, BDLocation location, String uuid) {
        this.uid = uid;
        if (location != null) {
            this.lat = location.getLatitude();
            this.lng = location.getLongitude();
        }
        this.uuid = uuid;
    }

}
