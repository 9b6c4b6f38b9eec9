/*
 * Confirm handler for the alert posted by OrderCanceledRunnable; it reaches the waiting activity
 * through that runnable and updates the order record before finishing the activity.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class OrderCanceledConfirmListener implements DialogInterface.OnClickListener {

    final OrderCanceledRunnable runnable;

    OrderCanceledConfirmListener(OrderCanceledRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // state 2: canceled
        runnable.activity.orderRecord.setState(2);
        runnable.activity.finish();
    }
}
