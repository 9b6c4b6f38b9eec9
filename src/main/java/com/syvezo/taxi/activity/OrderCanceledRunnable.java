/*
 * Runnable for TaxiWaitActivity's handler that shows a non-cancelable alert with the canceled
 * order's pickup and drop-off addresses; its confirm goes to OrderCanceledConfirmListener.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;

import com.syvezo.taxi.R;

class OrderCanceledRunnable implements Runnable {

    final TaxiWaitActivity activity;

    OrderCanceledRunnable(TaxiWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Drops any still-queued posts of this runnable, so a queued copy does not raise the alert
        // a second time.
        activity.handler.removeCallbacks(this);
        new AlertDialog.Builder(activity)
            .setTitle(R.string.alert)
            .setMessage(
                 String.format(activity.getString(R.string.alert_taxi_order_canceled),
                         activity.orderRecord.getOnAddr(),activity.orderRecord.getOffAddr())
            )
            .setPositiveButton(R.string.confirm, new OrderCanceledConfirmListener(this))
            .setCancelable(false)
            .create()
            .show();
    }
}
