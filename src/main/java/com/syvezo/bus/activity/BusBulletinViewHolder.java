/*
 * Caches the title and publisher text views of one bulletin row, so the adapter can rebind the row
 * without looking them up again.
 */
package com.syvezo.bus.activity;

import android.widget.TextView;

class BusBulletinViewHolder {
    TextView titleView;
    TextView publishView;

    final BusBulletinAdapter adapter;

    BusBulletinViewHolder(final BusBulletinAdapter adapter) {
        this.adapter = adapter;
    }
}
