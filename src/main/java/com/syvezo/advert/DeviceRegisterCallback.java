/*
 * Gives postSync a response handler for device registration that ignores both the result and any
 * error.
 */
package com.syvezo.advert;

import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class DeviceRegisterCallback extends JsonResponseHandler {
    DeviceRegisterCallback(Type type) {
        super(type);
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onError(Throwable t, String msg) {

    }
}
