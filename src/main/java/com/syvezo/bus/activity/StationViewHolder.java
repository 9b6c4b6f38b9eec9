/*
 * Caches the child views of one station row so StationListAdapter.getView can refill a recycled
 * row without looking them up again. It also keeps the adapter that created it.
 */
package com.syvezo.bus.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class StationViewHolder {
    final StationListAdapter adapter;
    ImageView stationImg;
    ImageView stationLine;
    ImageView comingBg;
    ImageView startImg;
    ImageView finishImg;
    ImageView onImg;
    ImageView offImg;
    TextView name;
    TextView intime;
    Button bikeButton;

    StationViewHolder(StationListAdapter adapter) {
        this.adapter = adapter;
    }
}
