/*
 * Callback that BusStationAdapter calls with the row position when that row's arrow is tapped.
 */
package com.syvezo.bus.activity.adapter;

public interface OnArrowClickListener {
    public void onArrowClick(int position);
}
