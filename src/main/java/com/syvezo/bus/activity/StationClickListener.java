/*
 * Opens the station map screen for the station whose row arrow was tapped, passing the BusStation
 * in the "bus_station" extra. The position indexes activity.stations directly, so that list must
 * match the adapter's row order.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.syvezo.bus.activity.adapter.OnArrowClickListener;
import com.syvezo.bus.model.BusStation;

class StationClickListener implements OnArrowClickListener {

	final BusNearbyStationActivity activity;

	StationClickListener(BusNearbyStationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onArrowClick(int position) {
		BusStation station = activity.stations.get(position);
		Intent intent = new Intent(activity, BusStationMapActivity.class);
		intent.putExtra("bus_station", station);
		activity.startActivity(intent);
	}

}
