/*
 * Holds the two text views of one line row, so BusLineAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.syvezo.bus.activity.adapter;

import android.widget.TextView;

class BusLineViewHolder {

    final BusLineAdapter adapter;

    TextView             nameView;
    TextView             detailView;

    BusLineViewHolder(BusLineAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
