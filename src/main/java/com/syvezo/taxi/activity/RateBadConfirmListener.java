/*
 * Confirm handler for the bad-rating dialog; it submits a rating of -1 through the activity held
 * by the owning click listener.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class RateBadConfirmListener implements DialogInterface.OnClickListener {

    final RateBadClickListener dialogOwner;

    RateBadConfirmListener(RateBadClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogOwner.activity.submitRating(-1);
    }
}
