/*
 * Opens the bicycle screen for one bus station when its nearby-bike button is tapped. It passes
 * the station's longitude and latitude with a "bus_stop" flag. The target activity is looked up by
 * class name at runtime, so the click has no effect when that class cannot be loaded.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvezo.bus.model.BusStation;

class BicycleNearbyClickListener implements OnClickListener {
    final StationListAdapter adapter;
    private final BusStation station;

    BicycleNearbyClickListener(StationListAdapter adapter, BusStation station) {
        this.adapter = adapter;
        this.station = station;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent i = new Intent(adapter.detailFragment.getActivity(), Class.forName("com.syvezo.bicycle.activity.BicycleActivity"));
            i.putExtra("flag", "bus_stop");
            i.putExtra("lng", station.getLng());
            i.putExtra("lat", station.getLat());
            adapter.detailFragment.startActivity(i);
        } catch (ClassNotFoundException e) {
            // do nothing
        }
    }
}
