/*
 * Reply body carrying a list of TaxiOrderRecord results.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiOrderRecord;

import java.util.List;

public class QueryTaxiReserveReturnMsg {
    public static final int VALID_RESERVE_RETURN_CODE  = 13;
    public static final int ACTIVE_RESERVE_RETURN_CODE = 45;

    /**
     * Maps both codes 13 and 45 to this class, so the two reply kinds decode alike and only the
     * head's type tells them apart.
     */
    public static final void register() {
        UdpDiscriminator.register(VALID_RESERVE_RETURN_CODE, QueryTaxiReserveReturnMsg.class);
        UdpDiscriminator.register(ACTIVE_RESERVE_RETURN_CODE, QueryTaxiReserveReturnMsg.class);
    }

    public List<TaxiOrderRecord> results;

}
