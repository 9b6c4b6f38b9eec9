/*
 * Handles the breach-report reply for TaxiTrackActivity. It dismisses the progress dialog in both
 * outcomes and ignores replies whose UUID is not the current order's. An accepted report is
 * handled the same way as a successful rating: the order is marked rated and saved, rating is
 * disabled and a success toast is shown.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.net.udp.message.ReportBreachReturnMsg;

class ReportBreachCallback implements ResultCallback {

    final TaxiTrackActivity activity;

    ReportBreachCallback(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.progressDialog.dismiss();

        ReportBreachReturnMsg rsp = (ReportBreachReturnMsg) obj;
        if (rsp.uuid.equals(activity.orderRecord.getUUID())) {
            if (! rsp.rsp) {
                CommonUtils.showShortToast(R.string.toast_taxi_report_breach_fail);
            } else {
                // The breach report sets the same israte flag that RateCallback sets.
                activity.orderRecord.setIsrate(true);
                activity.taxiManager.saveOrder(activity.orderRecord);
                activity.setRateEnabled(false);
                CommonUtils.showShortToast(R.string.toast_taxi_report_breach_succ);
            }
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(error);
    }
}
