/*
 * Confirm handler for the good-rating dialog; it submits a rating of 1, the counterpart of the -1
 * sent for a bad rating.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class RateGoodConfirmListener implements DialogInterface.OnClickListener {

    final RateGoodClickListener dialogOwner;

    RateGoodConfirmListener(RateGoodClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogOwner.activity.submitRating(1);
    }
}
