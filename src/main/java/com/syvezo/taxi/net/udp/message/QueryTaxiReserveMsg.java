/*
 * Request body holding a single retnum value, shared by the two reserve queries with codes 12 and
 * 44.
 */
package com.syvezo.taxi.net.udp.message;

public class QueryTaxiReserveMsg {
    public static final int QUERY_VALID_RESERVE_CODE  = 12;
    public static final int QUERY_ACTIVE_RESERVE_CODE = 44;

    public Integer retnum;

    public QueryTaxiReserveMsg(int retnum) {
        this.retnum = retnum;
    }
}
