/*
 * Handles the reply to publishing a taxi call from TaxiPublishActivity. On success, the returned
 * UUID becomes a new TaxiOrderRecord, which is set as the current order. The record is built from
 * the activity's call type, the current user's id, the current time, the reservation time and the
 * route nodes. A failure dismisses the progress dialog and shows a toast.
 */
package com.syvezo.taxi.activity;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.user.utils.UserManager;

import java.util.Date;

class PublishCallback implements ResultCallback {

    final TaxiPublishActivity activity;

    PublishCallback(TaxiPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.progressDialog.dismiss();

        String uuid = (String) obj;
        TaxiOrderRecord record = new TaxiOrderRecord(uuid, activity.callType,
                UserManager.getInstance().getCurrentUser().getId(),
                new Date().getTime(), activity.reserveTime, activity.srcNode,
                activity.destNode);
        activity.taxiManager.setCurrentOrder(record);

        // type 2 is a reserved call: no waiting screen
        if (activity.callType == 2) {
            activity.taxiManager.saveOrder(record);
            activity.finish();
        } else {
            // Other call types open TaxiWaitActivity without saving the order or finishing this
            // activity here.
            activity.startActivity(new Intent(activity, TaxiWaitActivity.class));
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(error);
    }
}
