/*
 * Caches the name, description and arrow views of one result row, so RouteSearchAdapter can rebind
 * recycled rows.
 */
package com.syvezo.bus.activity;

import android.widget.ImageView;
import android.widget.TextView;

class RouteSearchViewHolder {
    TextView nameView;
    TextView descView;
    ImageView arrowView;

    final RouteSearchAdapter adapter;

    RouteSearchViewHolder(RouteSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
