/*
 * Reply body registered under code 9 that carries a list of TaxiUserInfo results, filled when
 * decoded.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiUserInfo;

import java.util.List;

public class QueryEmptyTaxiReturnMsg {

    public static final int TYPE_CODE = 9;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, QueryEmptyTaxiReturnMsg.class);
    }

    public List<TaxiUserInfo> results;

}
