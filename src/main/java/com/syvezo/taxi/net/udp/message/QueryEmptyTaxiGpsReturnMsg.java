/*
 * Reply body registered under code 49 that carries a list of TaxiInfo results, filled when
 * decoded.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiInfo;

import java.util.List;

public class QueryEmptyTaxiGpsReturnMsg {
    public static final int TYPE_CODE = 49;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, QueryEmptyTaxiGpsReturnMsg.class);
    }

    public List<TaxiInfo> results;

}
