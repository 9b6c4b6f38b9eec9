package com.syvezo.bus.views;

import android.graphics.Rect;
import android.view.View;

import com.syvezo.bus.model.BusInfo;

/**
 * Told when a bus card of a BusLineGraphView is tapped, with the card's bounds in the view.
 */
public interface OnBusClickListener {
    /**
     * cardBound is the same Rect used for the hit test, in view pixels.
     */
    void onBusClicked(View view, BusInfo bus, Rect cardBound);
}
