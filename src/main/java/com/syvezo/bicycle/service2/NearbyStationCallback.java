/*
 * Passes the nearby-station reply straight to the caller with code 0: the parsed station list to
 * onSuccess, or the error response text to onFailure. Nothing is cached.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class NearbyStationCallback extends JsonResponseHandler {
    private final ResultCallback callback;
    final BicycleFavoriteManager manager;

    NearbyStationCallback(BicycleFavoriteManager manager, Type type, ResultCallback ca) {
        super(type);
        this.manager = manager;
        this.callback = ca;
    }

    @Override
    public void onResult(Object result) {
        callback.onSuccess(0, result);
    }

    @Override
    public void onError(Throwable error, String content) {
        callback.onFailure(0, content);
    }
}
