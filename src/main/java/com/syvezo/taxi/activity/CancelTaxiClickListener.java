/*
 * Dialog button handler that forwards the click to TaxiWaitActivity.cancelTaxiOrder, whichever
 * dialog or button fired it.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class CancelTaxiClickListener implements DialogInterface.OnClickListener {

    final TaxiWaitActivity activity;

    CancelTaxiClickListener(TaxiWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelTaxiOrder();
    }
}
