/*
 * Passes the reply to a breach report on to the caller's ResultCallback. A success is forwarded
 * with code 0 and the reply object unchanged. A failure is forwarded with its errno and data as
 * received.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;

class BreachReportCallback extends UdpCallback {
    final TaxiOrderManager manager;
    private final ResultCallback callback;

    BreachReportCallback(TaxiOrderManager manager, int responseMsgType, ResultCallback callback) {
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
        callback.onSuccess(0, data);
    }
}
