/*
 * Confirm handler for the order-canceled alert that TrackHandler builds; it finishes the tracking
 * activity only when the canceled order is the one that activity shows.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

import com.syvezo.taxi.model.TaxiOrderRecord;

class CanceledOrderDialogListener implements DialogInterface.OnClickListener {

    private final TaxiOrderRecord orderRecord;
    final TrackHandler handler;

    CanceledOrderDialogListener(TrackHandler handler, TaxiOrderRecord orderRecord) {
        this.handler = handler;
        this.orderRecord = orderRecord;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a different UUID the activity stays open, and only the dialog closes.
        if (orderRecord.getUUID().equals(handler.activity.orderRecord.getUUID())) {
            handler.activity.finish();
        }
    }
}
