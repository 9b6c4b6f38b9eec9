/*
 * Confirm button of the remove-favorite dialog. It reaches the list activity through the
 * FavoriteClickListener that opened the dialog and asks it to delete the favorite for this row's
 * button and station.
 */
package com.syvezo.bicycle.activity;

import android.content.DialogInterface;
import android.widget.Button;

import com.syvezo.bicycle.model.BicycleStation;

class FavoriteConfirmListener implements DialogInterface.OnClickListener {

    private final Button button;
    private final BicycleStation station;

    final FavoriteClickListener parentListener;

    FavoriteConfirmListener(FavoriteClickListener parentListener, Button button, BicycleStation station) {
        this.parentListener = parentListener;
        this.button = button;
        this.station = station;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.activity.deleteFavorite(button, station);
    }
}
