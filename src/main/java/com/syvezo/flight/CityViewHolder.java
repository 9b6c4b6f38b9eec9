/*
 * Caches a city row's name view for reuse by CityListAdapter.
 */
package com.syvezo.flight;

import android.widget.TextView;

class CityViewHolder {

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;

    final CityListAdapter adapter;

}
