/*
 * Caches a station row's name view so recycled rows skip findViewById.
 */
package com.syvezo.train;

import android.widget.TextView;

class StationViewHolder {
    final StationAdapter adapter;
    TextView nameView;

    StationViewHolder(StationAdapter adapter) {
        this.adapter = adapter;
    }
}
