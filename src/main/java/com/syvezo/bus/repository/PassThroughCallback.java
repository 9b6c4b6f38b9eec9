/*
 * Passes a parsed response straight to the ResultCallback as success with code 0, and passes
 * errors on as failure with the content string.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class PassThroughCallback extends JsonResponseHandler {
    final BusDataManager manager;
    private final ResultCallback callback;

    PassThroughCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        callback.onSuccess(0, response);
    }

    /**
     * The Throwable is discarded; the callback sees only the content.
     */
    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
