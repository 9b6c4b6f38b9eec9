/*
 * Reply body registered under code 25 that wraps a single TaxiOrderRecord.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiOrderRecord;

public class TaxiReplyMsg {

    public static final int TYPE_CODE = 25;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, TaxiReplyMsg.class);
    }

    public TaxiOrderRecord record;

}
