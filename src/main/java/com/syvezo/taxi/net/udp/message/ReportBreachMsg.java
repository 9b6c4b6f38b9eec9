/*
 * Outgoing body for code 28 carrying uuid and id. The constructor takes uuid first.
 */
package com.syvezo.taxi.net.udp.message;

public class ReportBreachMsg {

    public static final int TYPE_CODE = 28;

    public ReportBreachMsg(String uuid, String id) {
        this.uuid = uuid;
        this.id = id;
    }

    public String uuid;
    public String id;
}
