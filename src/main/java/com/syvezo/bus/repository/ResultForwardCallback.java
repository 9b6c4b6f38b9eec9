/*
 * Forwards a parsed response or an error content string to the ResultCallback, using a what code
 * written as 0<<24.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class ResultForwardCallback extends JsonResponseHandler {
    final BusDataManager manager;
    private final ResultCallback callback;

    ResultForwardCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        // 0<<24 evaluates to 0, so the code matches the plain 0 that the other forwarding
        // callbacks pass.
        callback.onSuccess(0<<24, response);
    }

    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0<<24, content);
    }
}
