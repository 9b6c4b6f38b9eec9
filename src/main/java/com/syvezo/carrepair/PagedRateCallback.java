/*
 * Forwards a paged comment reply, parsed by the parent handler into the type given at
 * construction, to the caller's ResultCallback.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class PagedRateCallback extends JsonResponseHandler {
    final CarRepairApi service;
    private final ResultCallback callback;

    PagedRateCallback(CarRepairApi service, Type type, ResultCallback callback) {
        super(type);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(Object obj) {
        // Both paths report code 0; only the method called tells them apart.
        callback.onSuccess(0, obj);
    }

    @Override
    public void onError(Throwable throwable, String s) {
        callback.onFailure(0, s);
    }
}
