/*
 * Request body for codes 4 and 6, with private id and uuid and no getters. The one-argument
 * constructor leaves uuid null.
 */
package com.syvezo.taxi.net.udp.message;

public class QueryUserInfoMsg {
    public static final int QUERY_USER_INFO_CODE   = 4;
    public static final int QUERY_USER_STATUS_CODE = 6;

    private String id;
    private String uuid;

    public QueryUserInfoMsg(String id) {
        this.id = id;
    }

    public QueryUserInfoMsg(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }
}
