/*
 * Caches the views of one bus row, including the take-bus button, so BusInfoAdapter can rebind a
 * recycled row without new lookups.
 */
package com.syvezo.bus.activity;

import android.widget.Button;
import android.widget.TextView;

class BusInfoViewHolder {
    TextView busIdView;
    TextView arriveStationView;
    TextView targetStationView;
    TextView stationToDestView;
    TextView distanceToDestView;
    Button takeBusButton;

    final BusInfoAdapter adapter;

    BusInfoViewHolder(BusInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
