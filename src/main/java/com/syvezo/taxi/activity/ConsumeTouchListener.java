/*
 * Touch listener that returns true for every event, so each touch counts as consumed by the view
 * it is attached to.
 */
package com.syvezo.taxi.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final TaxiTrackActivity activity;

    ConsumeTouchListener(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
