/*
 * Receives the station data response: success hides the progress dialog and stores the response,
 * cast to String, in the activity's responseText; failure only hides the dialog and leaves
 * responseText unchanged.
 */
package com.syvezo.train;

import android.app.ProgressDialog;

import com.syvezo.common.utils.ResultCallback;

/**
 * 车站信息请求响应回调
 */
class StationInputCallback implements ResultCallback {
    final TrainStationInputActivity activity;
    private final ProgressDialog progressDialog;

    StationInputCallback(TrainStationInputActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        progressDialog.cancel();
        activity.responseText = (String) response;
    }

    @Override
    public void onFailure(int statusCode, String output) {
        progressDialog.cancel();
    }
}
