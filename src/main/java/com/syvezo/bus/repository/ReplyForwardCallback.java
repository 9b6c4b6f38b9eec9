/*
 * Relays a parsed response to the ResultCallback as success with code 0, and relays errors as
 * failure with the content string.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class ReplyForwardCallback extends JsonResponseHandler {
    final BusDataManager manager;
    private final ResultCallback callback;

    ReplyForwardCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        callback.onSuccess(0, response);
    }

    /**
     * The Throwable is not passed on, only the content.
     */
    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
