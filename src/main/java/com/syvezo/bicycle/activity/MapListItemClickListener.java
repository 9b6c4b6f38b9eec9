/*
 * Handles a pick from the radius list. The position becomes the selected index and picks the
 * matching radiusOptions entry as searchRadius before the nearby search runs, so the search sees
 * the new radius.
 */
package com.syvezo.bicycle.activity;

import android.view.View;
import android.widget.AdapterView;

class MapListItemClickListener implements AdapterView.OnItemClickListener {

    final BicycleActivity activity;

    MapListItemClickListener(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void onItemClick(AdapterView<?> parent, View view, int position,
                                         long id) {
        activity.bicycleService.setSelectedIndex(position);
        activity.searchRadius = activity.radiusOptions[position];

        activity.searchNearbyBicycleStation(view);
    }
}
