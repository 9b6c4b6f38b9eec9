/*
 * Reply body registered under code 29, holding a uuid and a boolean rsp flag.
 */
package com.syvezo.taxi.net.udp.message;

public class ReportBreachReturnMsg {

    public static final int TYPE_CODE = 29;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, ReportBreachReturnMsg.class);
    }

    public String uuid;
    public boolean rsp;
}
