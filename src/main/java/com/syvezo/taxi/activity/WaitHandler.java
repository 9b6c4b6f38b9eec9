/*
 * Handler for TaxiWaitActivity that maps message codes to actions. A what of 1 starts the tracking
 * activity, and 2 shows the reserve-order-accepted alert. A what of 3 shows the addresses of the
 * canceled TaxiOrderRecord carried in obj. Other codes are ignored.
 */
package com.syvezo.taxi.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

class WaitHandler extends Handler {

    final TaxiWaitActivity activity;

    WaitHandler(TaxiWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                CommonUtils.showAlertDialog(activity, R.string.alert_taxi_reserve_order_accpet);
                break;
            case 1:
                activity.startTrackActivity();
                break;
            case 3:
                TaxiOrderRecord orderRecord = (TaxiOrderRecord) msg.obj;
                // This plain alert only informs: unlike OrderCanceledRunnable, it neither changes
                // the order state nor finishes the activity.
                CommonUtils.showAlertDialog(activity,
                        String.format(activity.getString(R.string.alert_taxi_order_canceled),
                                orderRecord.getOnAddr(),orderRecord.getOffAddr()));
                break;
            default:
                break;
        }
    }
}
