/*
 * Click handler that asks the user to confirm a bad rating. Cancel only closes the dialog. Confirm
 * goes to RateBadConfirmListener, which reaches the activity through this listener's field.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;
import android.view.View;

import com.syvezo.taxi.R;

class RateBadClickListener implements View.OnClickListener {

    final TaxiTrackActivity activity;

    RateBadClickListener(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(R.string.alert_taxi_rate_bad)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new RateBadConfirmListener(this))
                .create()
                .show();
    }
}
