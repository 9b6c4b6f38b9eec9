/*
 * Click handler for a list row's favorite button, which reads the clicked view's Boolean tag as
 * the current favorite state. A favorite gets a confirmation dialog whose confirm button removes
 * it through FavoriteConfirmListener. A non-favorite is added at once through createFavorite. The
 * create and delete callbacks flip that tag, so successive clicks toggle.
 */
package com.syvezo.bicycle.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleStation;

class FavoriteClickListener implements View.OnClickListener {

    private final Button button;
    private final BicycleStation station;
    final BicycleActivity activity;

    FavoriteClickListener(BicycleActivity activity, Button button, BicycleStation station) {
        this.activity = activity;
        this.button = button;
        this.station = station;
    }

    @Override
    public void onClick(View view) {
        boolean favorite = (Boolean) view.getTag();
        if (favorite) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.alert)
                    .setMessage(R.string.alert_bicycle_favorite_delete)
                    .setPositiveButton(R.string.confirm, new FavoriteConfirmListener(this, button, station))
                    .setNegativeButton(R.string.cancel, null).create().show();
        } else {
            activity.createFavorite(button, station);
        }
    }
}
