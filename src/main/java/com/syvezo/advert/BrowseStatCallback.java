/*
 * Handles the JSON reply to a browse-stats upload and forwards it to an optional ResultCallback,
 * with code 0 for both success and failure. A null listener makes both paths do nothing.
 */
package com.syvezo.advert;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class BrowseStatCallback extends JsonResponseHandler {
    private final ResultCallback listener;

    BrowseStatCallback(Type type, ResultCallback listener) {
        super(type);
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        if (this.listener != null)
            listener.onSuccess(0, result);
    }

    @Override
    public void onError(Throwable t, String msg) {
        // Only the message is forwarded; the Throwable is dropped.
        if (listener != null)
            this.listener.onFailure(0, msg);
    }
}
