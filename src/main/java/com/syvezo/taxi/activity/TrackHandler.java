/*
 * Handler for TaxiTrackActivity that turns posted messages into alerts. A what of 2 shows the
 * reserve-order-accepted alert. A what of 3 carries a canceled TaxiOrderRecord in obj and shows
 * its pickup and drop-off addresses, and the confirm goes to CanceledOrderDialogListener. Any
 * other what is ignored.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

class TrackHandler extends Handler {

    final TaxiTrackActivity activity;

    TrackHandler(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                CommonUtils.showAlertDialog(activity, R.string.alert_taxi_reserve_order_accpet);
                break;
            case 3:
                TaxiOrderRecord orderRecord = (TaxiOrderRecord) msg.obj;
                // This dialog stays cancelable, and its listener finishes the activity only when
                // the canceled order matches the one being tracked.
                new AlertDialog.Builder(activity)
                    .setTitle(R.string.alert)
                    .setMessage(
                        String.format(activity.getString(R.string.alert_taxi_order_canceled),
                            orderRecord.getOnAddr(),orderRecord.getOffAddr())
                    )
                    .setPositiveButton(R.string.confirm, new CanceledOrderDialogListener(this, orderRecord))
                    .create()
                    .show();
                break;
            default:
                break;
        }
    }
}
