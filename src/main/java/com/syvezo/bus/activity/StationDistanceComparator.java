/*
 * Orders BusStations by their distance from the activity's current latitude and longitude, nearest
 * first. A sort with it puts the closest station at index 0.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.DistanceUtils;

import java.util.Comparator;

class StationDistanceComparator implements Comparator {

	final BusNearbyStationActivity activity;

	StationDistanceComparator(BusNearbyStationActivity activity) {
		this.activity = activity;
	}

	public int compareByDistance(BusStation bus1, BusStation bus2) {
		double distance1 = DistanceUtils.calculateDistance(activity.latitude, activity.longitude, bus1.getLat(), bus1.getLng());
		double distance2 = DistanceUtils.calculateDistance(activity.latitude, activity.longitude, bus2.getLat(), bus2.getLng());
		// Distances are recomputed on every comparison from the activity's position at that
		// moment; only exactly equal distances give 0.
		return (distance1 < distance2) ? -1 : ((distance1 == distance2) ? 0 : 1);
	}

	@Override
	public int compare(Object bus1, Object bus2) {
		// Raw Comparator: any element that is not a BusStation makes the cast throw
		// ClassCastException.
		return compareByDistance((BusStation) bus1, (BusStation) bus2);
	}

}
