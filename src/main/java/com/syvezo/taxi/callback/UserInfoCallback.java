/*
 * Unwraps the reply to a user-info query and hands only its record to the caller, with code 0.
 * Failures are forwarded with errno and data unchanged.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.QueryUserInfoReturnMsg;

class UserInfoCallback extends UdpCallback {
    final TaxiOrderManager manager;
    private final ResultCallback callback;

    UserInfoCallback(TaxiOrderManager manager, int responseMsgType, ResultCallback callback) {
        super(responseMsgType);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errno, String data) {
        callback.onFailure(errno, data);
    }

    @Override
    public void onSuccess(Object data) {
        // The reply must be a QueryUserInfoReturnMsg; any other type throws ClassCastException.
        QueryUserInfoReturnMsg returnMsg = (QueryUserInfoReturnMsg) data;
        callback.onSuccess(0, returnMsg.record);
    }
}
