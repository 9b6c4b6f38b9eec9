/*
 * Opens the train detail screen once a train's stop list arrives, passing the train number and the
 * stop list as extras; a failure shows a toast instead. The progress dialog is dismissed either
 * way.
 */
package com.syvezo.train;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.ArrayList;

/**
 * 列车停站信息响应回调
 */
class TrainStopsCallback implements ResultCallback {
    final TrainTicketActivity activity;
    private final TrainTicketInfo info;

    TrainStopsCallback(TrainTicketActivity activity, TrainTicketInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity, TrainDetailActivity.class);
        intent.putExtra("train", info.getTrainNum());
        // The cast to ArrayList lets the list go in as a Serializable extra; a response of another
        // List type would fail here.
        intent.putExtra("stop", (ArrayList) response);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(int statusCode, String output) {
        CommonUtils.showShortToast(output);
        activity.progressDialog.dismiss();
    }
}
