/*
 * Passes the parsed JSON body of a company-list request to a ResultCallback's onSuccess, and an
 * error message to its onFailure, always with code 0. The Throwable is not forwarded.
 */
package com.syvezo.taxi.company;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class TaxiCompanyHttpCallback extends JsonResponseHandler {
    final TaxiCompanyService service;

    private final ResultCallback callback;

    TaxiCompanyHttpCallback(TaxiCompanyService taxicompanyservice, Type type, ResultCallback callback) {
        super(type);
        service = taxicompanyservice;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        callback.onSuccess(0, result);
    }

    @Override
    public void onError(Throwable t, String message) {
        callback.onFailure(0, message);
    }
}
