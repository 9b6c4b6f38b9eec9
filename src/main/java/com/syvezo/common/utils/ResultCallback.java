package com.syvezo.common.utils;

/**
 * Delivers the outcome of an asynchronous request: the result on success, a message on failure.
 */
public interface ResultCallback {
    /**
     * result is a plain Object, so callers cast it to what their request returns.
     */
    void onSuccess(int code, Object result);
    void onFailure(int code, String message);
}
