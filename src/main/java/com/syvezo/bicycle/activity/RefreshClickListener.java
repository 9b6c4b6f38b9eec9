/*
 * Click handler that asks the list activity to load more stations, whichever view was clicked.
 */
package com.syvezo.bicycle.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final BicycleActivity activity;

    RefreshClickListener(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadMoreStations();
    }
}
