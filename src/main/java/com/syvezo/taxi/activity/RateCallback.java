/*
 * Handles the rating reply for TaxiTrackActivity and dismisses its progress dialog in both
 * outcomes. A reply for another order UUID is ignored, and a rejected one shows a failure toast.
 * An accepted one marks the order rated, saves it through taxiManager, disables rating and shows a
 * success toast.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.net.udp.message.UserRateReturnMsg;

class RateCallback implements ResultCallback {

    final TaxiTrackActivity activity;

    RateCallback(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.progressDialog.dismiss();

        UserRateReturnMsg rsp = (UserRateReturnMsg) obj;
        if (rsp.uuid.equals(activity.orderRecord.getUUID())) {
            if (! rsp.rsp) {
                CommonUtils.showShortToast(R.string.toast_taxi_evaluate_fail);
            } else {
                // The rated flag is set before saveOrder, so the saved record includes it.
                activity.orderRecord.setIsrate(true);
                activity.taxiManager.saveOrder(activity.orderRecord);
                activity.setRateEnabled(false);
                CommonUtils.showShortToast(R.string.toast_taxi_evaluate_succ);
            }
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(error);
    }
}
