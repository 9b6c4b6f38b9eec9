/*
 * ResultCallback whose success and failure methods both do nothing, so any result or error passed
 * to it is discarded.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.ResultCallback;

class EmptyCallback implements ResultCallback {

    final TaxiActivity activity;

    EmptyCallback(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
    }

    @Override
    public void onFailure(int errno, String error) {
    }
}
