/*
 * Handles the reservation-check reply for TaxiActivity. The progress dialog is cancelled in both
 * outcomes, a non-empty result list raises the reserve-order-accepted alert, and an error is shown
 * as a toast.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;

import java.util.List;

class ReserveCheckCallback implements ResultCallback {

    final TaxiActivity activity;

    ReserveCheckCallback(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object result) {
        activity.progressDialog.cancel();
        List records = (List)result;
        // An empty list only closes the progress dialog, with no message.
        if (records.size() > 0) {
            CommonUtils.showAlertDialog(activity, R.string.alert_taxi_reserve_order_accpet);
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.progressDialog.cancel();
        CommonUtils.showShortToast(error);
    }
}
