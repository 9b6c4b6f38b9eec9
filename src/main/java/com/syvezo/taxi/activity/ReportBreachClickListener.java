/*
 * Click handler that opens a confirmation dialog for reporting a breach. Cancel closes it, and
 * confirm goes to ReportBreachConfirmListener, which calls reportBreach on this listener's
 * TaxiTrackActivity.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;
import android.view.View;

import com.syvezo.taxi.R;

class ReportBreachClickListener implements View.OnClickListener {

    final TaxiTrackActivity activity;

    ReportBreachClickListener(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(R.string.alert_taxi_rate_breach)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new ReportBreachConfirmListener(this))
                .create()
                .show();
    }
}
