/*
 * Reply body registered under code 32, holding a uuid and a boolean rsp flag.
 */
package com.syvezo.taxi.net.udp.message;

public class UserRateReturnMsg {

    public final static int TYPE_CODE = 32;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, UserRateReturnMsg.class);
    }

    public String uuid;
    public boolean rsp;
}
