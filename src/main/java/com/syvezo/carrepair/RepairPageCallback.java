/*
 * Delivers the paged repair-shop reply to the caller: the parent handler parses it into the given
 * type and this class forwards the result or the error text.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class RepairPageCallback extends JsonResponseHandler {
    final CarRepairApi service;
    private final ResultCallback callback;

    RepairPageCallback(CarRepairApi service, Type type, ResultCallback resultcallback) {
        super(type);
        this.service = service;
        callback = resultcallback;
    }

    @Override
    public void onResult(Object obj) {
        // The code is fixed at 0.
        callback.onSuccess(0, obj);
    }

    @Override
    public void onError(Throwable throwable, String s) {
        callback.onFailure(0, s);
    }
}
