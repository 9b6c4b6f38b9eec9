/*
 * Delivers a station list to the list screen. On success it appends the result to the shared
 * stations list without clearing it, notifies the adapter and updates the time label. On failure
 * it shows a toast. Both paths dismiss the dialog without a null check, so it must not be null.
 */
package com.syvezo.bicycle.activity;

import android.app.ProgressDialog;

import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class StationListCallback implements ResultCallback {

    private final ProgressDialog dialog;
    final BicycleActivity activity;

    StationListCallback(BicycleActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        dialog.dismiss();
        activity.stations.addAll((List<BicycleStation>) content);
        activity.adapter.notifyDataSetChanged();

        activity.updateTimeLabel();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        dialog.dismiss();
    }
}
