/*
 * Applies a new search radius chosen on the seek bar. It stores the radius on the activity, takes
 * the station markers off the map and, when a cached fix exists, searches again from the current
 * location.
 */
package com.syvezo.bus.activity;

import android.view.View;
import android.widget.AdapterView;

class StationRadiusItemClickListener implements AdapterView.OnItemClickListener
{
	private final int[] radiusOptions;
	final BusNearbyStationMapActivity activity;

	StationRadiusItemClickListener(BusNearbyStationMapActivity activity, int[] options)
	{
		this.activity = activity;
		radiusOptions = options;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the same array the seek bar labels were built from.
		this.activity.searchRadius = this.radiusOptions[position];
		// Removal comes before the search, and StationQueryCallback adds the overlay back when
		// results arrive.
		this.activity.mapView.getOverlays().remove(this.activity.stationOverlay);
		// Without a cached fix the radius is still stored, but no search runs, so the markers stay
		// off the map.
		if (this.activity.locationService.getLastLocation() != null)
		{
			this.activity.stationOverlay.searchNearby(this.activity.locationData.longitude, this.activity.locationData.latitude, true);
		}
	}
}
