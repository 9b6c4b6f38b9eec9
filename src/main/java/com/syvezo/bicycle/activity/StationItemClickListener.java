/*
 * Opens the detail screen for a tapped station, passing the station through bicycleService rather
 * than through the Intent.
 */
package com.syvezo.bicycle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syvezo.bicycle.model.BicycleStation;

class StationItemClickListener implements AdapterView.OnItemClickListener {

    final BicycleActivity activity;

    StationItemClickListener(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions count header rows first, so the header count is subtracted to index
        // stations; for example, with one header, position 3 maps to stations index 2.
        int headerViewsCount = activity.listView
                .getHeaderViewsCount();
        BicycleStation station = activity.stations.get(position
                - headerViewsCount);

        activity.bicycleService.setSelectedStation(station);
        activity.startActivity(new Intent(activity,
                BicycleDetailActivity.class));
    }
}
