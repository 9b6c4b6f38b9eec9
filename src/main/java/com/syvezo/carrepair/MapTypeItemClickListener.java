/*
 * Maps a tapped list position to a value in the given array and stores it as the activity's search
 * radius.
 */
package com.syvezo.carrepair;

import android.view.View;
import android.widget.AdapterView;

class MapTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarRepairMapActivity activity;
    private final int[] choices;

    MapTypeItemClickListener(CarRepairMapActivity activity, int[] ai) {
        this.activity = activity;
        choices = ai;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The array must cover every list position, or this lookup throws.
        activity.searchRadius = choices[i];
    }
}
