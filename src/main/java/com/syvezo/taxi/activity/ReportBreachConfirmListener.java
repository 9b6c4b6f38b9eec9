/*
 * Confirm handler for the dialog built by ReportBreachClickListener. It reaches TaxiTrackActivity
 * through that listener's activity field and ignores the dialog and button arguments.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

/**
 * On confirm, submits the breach report through reportBreach.
 */
class ReportBreachConfirmListener implements DialogInterface.OnClickListener {

    final ReportBreachClickListener dialogOwner;

    ReportBreachConfirmListener(ReportBreachClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogOwner.activity.reportBreach();
    }
}
