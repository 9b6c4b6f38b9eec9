/*
 * Completes a login request. On success it stores the returned token and marks the manager logged
 * in, then passes the whole reply to the caller. Failures go straight to the caller.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.LoginReturnMsg;

class LoginCallback extends UdpCallback {
    final TaxiOrderManager manager;
    private final ResultCallback callback;

    LoginCallback(TaxiOrderManager manager, int responseMsgType, ResultCallback callback) {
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
        LoginReturnMsg returnMsg = (LoginReturnMsg) data;
        // The token is static on TaxiOrderManager, so it is readable without the instance. Setting
        // loggedIn here is what lets HeartbeatTask start sending hello messages.
        TaxiOrderManager.loginToken = returnMsg.ui;
        manager.loggedIn = true;
        callback.onSuccess(0, returnMsg);
    }
}
