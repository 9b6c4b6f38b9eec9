/*
 * Adapts JsonResponseHandler to ResultCallback: parsed data goes to onSuccess and errors go to
 * onFailure, both with status code 0.
 */
package com.syvezo.coach;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class CoachCallback extends JsonResponseHandler {

    private final ResultCallback listener;

    CoachCallback(final Type type, final ResultCallback listener) {
        super(type);
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.onSuccess(0, data);
    }

    @Override
    public void onError(final Throwable e, String jsonObject) {
        // The throwable is dropped, and only the response text reaches the listener as its error
        // message.
        listener.onFailure(0, jsonObject);

    }
}
