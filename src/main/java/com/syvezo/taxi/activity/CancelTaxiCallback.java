/*
 * Handles the server's reply to a taxi cancel request from TaxiWaitActivity. Both paths first
 * dismiss the activity's cancel dialog. A successful reply for the current order marks it canceled
 * and finishes the activity, and a rejected reply shows a toast. A no-matching-record error shows
 * a non-cancelable alert whose confirm does the same cleanup as success.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;

import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.net.udp.message.CancelTaxiReturnMsg;

class CancelTaxiCallback implements ResultCallback {

    final TaxiWaitActivity activity;

    CancelTaxiCallback(TaxiWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.cancelDialog.dismiss();

        CancelTaxiReturnMsg rsp = (CancelTaxiReturnMsg)obj;
        // A reply for an order other than the one this activity holds is ignored; only the dialog
        // dismissal above still happens.
        if (rsp.uuid.equals(activity.orderRecord.getUUID())) {
            if (! rsp.rsp) {
                CommonUtils.showShortToast(R.string.toast_taxi_call_cancel_fail);
            } else {
                activity.orderRecord.setState(2);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.cancelDialog.dismiss();
        if (errno == ErrorCode.ErrorNoMatchRecord.code) {
            new AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(
                     String.format(activity.getString(R.string.alert_taxi_order_canceled),
                             activity.orderRecord.getOnAddr(),activity.orderRecord.getOffAddr())
                )
                .setPositiveButton(R.string.confirm, new CancelErrorConfirmListener(this))
                .setCancelable(false)
                .create()
                .show();
        } else {
            CommonUtils.showShortToast(error);
        }
    }
}
