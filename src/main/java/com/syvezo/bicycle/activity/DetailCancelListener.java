/*
 * Dialog button handler that ignores which button fired and asks the detail screen to remove its
 * favorite.
 */
package com.syvezo.bicycle.activity;

import android.content.DialogInterface;

class DetailCancelListener implements DialogInterface.OnClickListener {

    final BicycleDetailActivity activity;

    DetailCancelListener(BicycleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteFavorite();
    }
}
