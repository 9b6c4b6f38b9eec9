/*
 * Caches the name text and the arrow image of one station row, so BusStationAdapter can rebind a
 * recycled row without new lookups.
 */
package com.syvezo.bus.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BusStationViewHolder {

    final BusStationAdapter adapter;

    TextView                nameView;
    ImageView               arrowView;

    BusStationViewHolder(BusStationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
