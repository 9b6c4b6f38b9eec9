/*
 * Adapts a JSON response handler to a ResultCallback for the station-list query. Decoded names go
 * to onSuccess and errors go to onFailure, both with status code 0.
 */
package com.syvezo.ruralbus;

import java.lang.reflect.Type;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

class StationListCallback extends JsonResponseHandler {
    private final ResultCallback callback;

    StationListCallback(Type type, ResultCallback callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        callback.onSuccess(0, data);
    }

    @Override
    public void onError(Throwable throwable, String message) {
        callback.onFailure(0, message);
    }
}
