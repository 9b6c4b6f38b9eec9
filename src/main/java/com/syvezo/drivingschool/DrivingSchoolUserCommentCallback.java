package com.syvezo.drivingschool;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

/**
 * Adapts a parsed user's own comment response to a ResultCallback; the api argument is not stored
 * and code is always 0.
 */
class DrivingSchoolUserCommentCallback extends JsonResponseHandler {

    private final ResultCallback callback;

    DrivingSchoolUserCommentCallback(DrivingSchoolApi api, Type type,
            ResultCallback callback) {
        super(type);
        // callback must be non-null. onResult and onError pass their results to it unchecked, so a
        // null one fails only when a response arrives.
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        // Success always reports code 0 with the parsed object unchanged.
        callback.onSuccess(0, data);
    }

    @Override
    public void onError(Throwable error, String msg) {
        // Only the message is forwarded; the Throwable is discarded.
        callback.onFailure(0, msg);
    }

}
