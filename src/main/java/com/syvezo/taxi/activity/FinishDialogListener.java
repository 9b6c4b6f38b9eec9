/*
 * Dialog button handler that closes the given TaxiActivity, whichever button or dialog triggers
 * it.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final TaxiActivity activity;

    FinishDialogListener(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
