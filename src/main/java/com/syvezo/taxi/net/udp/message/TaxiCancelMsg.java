/*
 * Cancel body used for both code 30 and code 40. register maps both codes to this class, so a
 * cancel of either kind decodes into the same single-uuid holder.
 */
package com.syvezo.taxi.net.udp.message;

public class TaxiCancelMsg {
    public static final int USER_CANCEL_CODE  = 30;
    public static final int TAXI_CANCEL_CODE = 40;

    public static final void register() {
        UdpDiscriminator.register(USER_CANCEL_CODE, TaxiCancelMsg.class);
        UdpDiscriminator.register(TAXI_CANCEL_CODE, TaxiCancelMsg.class);
    }

    public String uuid;

    public TaxiCancelMsg(String uuid) {
        this.uuid = uuid;
    }

}
