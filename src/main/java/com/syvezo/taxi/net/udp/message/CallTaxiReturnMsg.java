/*
 * Reply body for the three taxi-call requests, carrying one uuid. register maps all three reply
 * codes to this one class, so only the head's type code shows which kind of call a reply answers.
 */
package com.syvezo.taxi.net.udp.message;

public class CallTaxiReturnMsg {
    public static final int BROADCAST_TAXI_RETURN_CODE = 15;
    public static final int UNICAST_TAXI_RETURN_CODE   = 19;
    public static final int BOOK_TAXI_RETURN_CODE      = 22;

    public static final void register() {
        UdpDiscriminator.register(BROADCAST_TAXI_RETURN_CODE, CallTaxiReturnMsg.class);
        UdpDiscriminator.register(UNICAST_TAXI_RETURN_CODE, CallTaxiReturnMsg.class);
        UdpDiscriminator.register(BOOK_TAXI_RETURN_CODE, CallTaxiReturnMsg.class);
    }

    public String uuid;

    public CallTaxiReturnMsg(String uuid) {
        this.uuid = uuid;
    }
}
