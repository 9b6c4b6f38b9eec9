/*
 * Caches the text views and the selection checkbox of one favorite row, so BusStoreAdapter can
 * rebind recycled rows without new lookups.
 */
package com.syvezo.bus.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class BusStoreViewHolder {
    public TextView nameView;
    public TextView lineInfoView;
    public TextView getOnView;
    public TextView getOffView;
    public CheckBox checkBox;

    final BusStoreAdapter adapter;

    BusStoreViewHolder(final BusStoreAdapter adapter) {
        this.adapter = adapter;
    }
}
