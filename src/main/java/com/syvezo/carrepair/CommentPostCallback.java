/*
 * Relays the reply to a comment post to the caller: the parent handler parses JSON into the type
 * given at construction, then onResult or onError forwards it.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class CommentPostCallback extends JsonResponseHandler {
    final CarRepairApi service;
    private final ResultCallback callback;

    CommentPostCallback(CarRepairApi service, Type type, ResultCallback resultcallback) {
        super(type);
        this.service = service;
        callback = resultcallback;
    }

    @Override
    public void onResult(Object obj) {
        callback.onSuccess(0, obj);
    }

    @Override
    public void onError(Throwable throwable, String s) {
        // Only the message is passed on; the throwable stays here.
        callback.onFailure(0, s);
    }
}
