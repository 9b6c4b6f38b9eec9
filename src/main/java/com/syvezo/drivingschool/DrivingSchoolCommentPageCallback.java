package com.syvezo.drivingschool;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

/**
 * Adapts a parsed comment page response to a ResultCallback; the api argument is accepted but not
 * kept, and code is always 0.
 */
class DrivingSchoolCommentPageCallback extends JsonResponseHandler {

    private final ResultCallback callback;

    DrivingSchoolCommentPageCallback(DrivingSchoolApi api, Type type,
            ResultCallback callback) {
        super(type);
        // callback must be non-null. onResult and onError pass their results to it without a
        // check, so a null one fails only when a response arrives.
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        // Success always reports code 0; the parsed object is handed on unchanged.
        callback.onSuccess(0, data);
    }

    @Override
    public void onError(Throwable error, String msg) {
        // The Throwable is dropped; only the message reaches the caller.
        callback.onFailure(0, msg);
    }

}
