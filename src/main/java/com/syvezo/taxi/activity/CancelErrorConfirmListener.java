/*
 * Confirm handler for the no-matching-order alert raised by CancelTaxiCallback.onFailure.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class CancelErrorConfirmListener implements DialogInterface.OnClickListener {

    final CancelTaxiCallback callback;

    CancelErrorConfirmListener(CancelTaxiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Marks the order canceled (state 2) through the callback's activity before closing that
        // activity.
        callback.activity.orderRecord.setState(2);
        callback.activity.finish();
    }
}
