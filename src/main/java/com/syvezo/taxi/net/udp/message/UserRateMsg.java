/*
 * Outgoing rating body for code 31 with uuid, id and an Integer rate. It is not registered for
 * decoding.
 */
package com.syvezo.taxi.net.udp.message;

public class UserRateMsg {

    public final static int TYPE_CODE = 31;

    public String uuid;
    public String id;
    public Integer rate;

    public UserRateMsg(String uuid, String id, Integer rate) {
        this.uuid = uuid;
        this.id = id;
        this.rate = rate;
    }

}
