/*
 * Validates a fetched BusLine with BusDataManager.isBusLineValid. An invalid line is reported with
 * the ErrorBusLineInvalid code and message, while a valid one is prepared, saved locally and
 * passed to the ResultCallback.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class LineCheckCallback extends JsonResponseHandler {

    final BusDataManager manager;
    private final ResultCallback callback;

    LineCheckCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        BusLine line = (BusLine) response;

        if (!manager.isBusLineValid(line)) {
            callback.onFailure(ErrorCode.ErrorBusLineInvalid.code, ErrorCode.ErrorBusLineInvalid.message);
        } else {
            // prepareBusLine runs before saveBusLine, so the stored copy is the prepared form, and
            // the callback receives that same object.
            manager.prepareBusLine(line);
            manager.saveBusLine(line);
            callback.onSuccess(0, line);
        }
    }

    @Override
    public void onError(Throwable cause, String content) {
        // Transport and parse errors use code 0 with the raw content instead of the
        // ErrorBusLineInvalid pair.
        callback.onFailure(0, content);
    }
}
