/*
 * Records the tapped row of a map-screen list. The position goes to bicycleService as the selected
 * index, the matching entry of stationIndexes goes into the activity's searchRadius, and RESULT_OK
 * is set as the activity's result.
 */
package com.syvezo.bicycle.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class MapItemClickListener implements AdapterView.OnItemClickListener {

    final BicycleMapActivity activity;

    private final int[] stationIndexes;

    MapItemClickListener(BicycleMapActivity activity, int[] stationIndexes) {
        this.activity = activity;
        this.stationIndexes = stationIndexes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bicycleService.setSelectedIndex(position);
        activity.searchRadius = stationIndexes[position];
        // The list screen takes the stored radius back when it sees RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
    }
}
