/*
 * Reply body carrying one TaxiUserInfo record.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiUserInfo;

public class QueryUserInfoReturnMsg {
    public static final int QUERY_INFO_RETURN_CODE   = 5;
    public static final int QUERY_STATUS_RETURN_CODE = 7;

    /**
     * Maps both code 5 and code 7 to this class, so info and status replies decode into the same
     * shape and differ only by the head's type code.
     */
    public static final void register() {
        UdpDiscriminator.register(QUERY_INFO_RETURN_CODE, QueryUserInfoReturnMsg.class);
        UdpDiscriminator.register(QUERY_STATUS_RETURN_CODE, QueryUserInfoReturnMsg.class);
    }

    public TaxiUserInfo record;

}
