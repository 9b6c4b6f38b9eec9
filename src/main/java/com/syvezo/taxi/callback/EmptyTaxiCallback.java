/*
 * Unwraps the reply to an empty-taxi query and hands only its results list to the caller, with
 * code 0. Failures are forwarded with errno and data unchanged.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.QueryEmptyTaxiReturnMsg;

class EmptyTaxiCallback extends UdpCallback {
    final TaxiOrderManager manager;
    private final ResultCallback callback;

    EmptyTaxiCallback(TaxiOrderManager manager, int responseMsgType, ResultCallback callback) {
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
        // The reply must be a QueryEmptyTaxiReturnMsg; any other type throws ClassCastException.
        QueryEmptyTaxiReturnMsg returnMsg = (QueryEmptyTaxiReturnMsg) data;
        callback.onSuccess(0, returnMsg.results);
    }
}
