/*
 * Passes the comments for one shop and user, parsed into the type supplied at construction, on to
 * the caller's ResultCallback.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class RateListCallback2 extends JsonResponseHandler {
    final CarRepairApi service;
    private final ResultCallback callback;

    RateListCallback2(CarRepairApi service, Type type, ResultCallback callback) {
        super(type);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(Object obj) {
        callback.onSuccess(0, obj);
    }

    @Override
    public void onError(Throwable throwable, String s) {
        // The throwable stays here; the caller gets only code 0 and the message.
        callback.onFailure(0, s);
    }
}
