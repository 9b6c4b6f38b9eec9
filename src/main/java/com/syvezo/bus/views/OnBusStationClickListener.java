package com.syvezo.bus.views;

import android.view.View;

/**
 * Told when a station of a BusLineGraphView is tapped: its index on the line and the tap point.
 */
public interface OnBusStationClickListener {
    /**
     * The index counts from 0 in the line's stations. x and y are in view pixels.
     */
    void onStationClicked(View view, int index, int x, int y);
}
