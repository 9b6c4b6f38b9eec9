/*
 * Holds one row's child views. They are looked up once when BicycleStationAdapter inflates the row
 * and reused on each rebind; the adapter back-reference is only stored.
 */
package com.syvezo.bicycle.activity;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

class StationViewHolder {

    final BicycleStationAdapter adapter;
    TextView stationNumberView;
    TextView stationNameView;
    TextView stationDescView;

    TextView borrowStatusView;
    TextView returnStatusView;

    ProgressBar ratioBar;

    Button favoriteButton;

    StationViewHolder(BicycleStationAdapter adapter) {
        this.adapter = adapter;
    }
}
