/*
 * Applies a refreshed station to the detail screen. Only the last-number count is copied from the
 * returned station into the activity's existing station object, so its other fields keep their
 * earlier values. updateStatusViews then redraws from that object. On failure it just shows a
 * toast and closes the progress dialog.
 */
package com.syvezo.bicycle.activity;

import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class DetailStationCallback implements ResultCallback {

    final BicycleDetailActivity activity;

    DetailStationCallback(BicycleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        activity.progressDialog.dismiss();
        BicycleStation station = (BicycleStation) content;
        activity.station.setLastNumber(station.getLastNumber());
        activity.updateStatusViews();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
