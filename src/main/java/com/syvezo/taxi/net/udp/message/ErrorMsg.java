/*
 * Error reply body registered under code 1, carrying a numeric code and message text.
 */
package com.syvezo.taxi.net.udp.message;

public class ErrorMsg {

    public static final int TYPE_CODE = 1;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, ErrorMsg.class);
    }

    public int code;
    public String msg;
}
