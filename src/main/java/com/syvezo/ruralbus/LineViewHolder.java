/*
 * Caches a line row's views in the row's tag, so recycled rows skip repeated view lookups.
 */
package com.syvezo.ruralbus;

import android.view.View;
import android.widget.TextView;

class LineViewHolder {
    final RuralBusLineAdapter owner;
    View panel;
    TextView startStation;
    TextView endStation;
    TextView operationTime;

    LineViewHolder(RuralBusLineAdapter owner) {
        this.owner = owner;
    }
}
