/*
 * Reply body registered under code 43, holding a uuid and a boolean rsp flag.
 */
package com.syvezo.taxi.net.udp.message;

public class CancelTaxiReturnMsg {
    public static final int TYPE_CODE = 43;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, CancelTaxiReturnMsg.class);
    }

    public String uuid;
    public boolean rsp;
}
