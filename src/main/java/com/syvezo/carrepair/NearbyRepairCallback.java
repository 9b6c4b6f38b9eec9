/*
 * Bridges the nearby-repairs request to the caller's ResultCallback, passing the list parsed by
 * the parent handler on success and the error message on failure.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class NearbyRepairCallback extends JsonResponseHandler {
    final CarRepairApi service;
    private final ResultCallback callback;

    NearbyRepairCallback(CarRepairApi service, Type type, ResultCallback resultcallback) {
        super(type);
        this.service = service;
        callback = resultcallback;
    }

    @Override
    public void onResult(Object obj) {
        // The code argument is always 0 here.
        callback.onSuccess(0, obj);
    }

    @Override
    public void onError(Throwable throwable, String s) {
        callback.onFailure(0, s);
    }
}
