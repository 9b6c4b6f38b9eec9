/*
 * Orders transfer routes by total distance, shortest first, with equal distances comparing as 0.
 * The Object signature casts each argument to BusTransferRoute, so only such routes can be sorted
 * with it.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusTransferRoute;

import java.util.Comparator;

class DistanceComparator implements Comparator<Object> {
	final BusRouteResultActivity2 activity;

	DistanceComparator(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	public int compareDistance(BusTransferRoute route1, BusTransferRoute route2) {
		return Double.compare(route1.getTotalDistance(), route2.getTotalDistance());
	}

	public int compare(Object object1, Object object2) {
		return compareDistance((BusTransferRoute) object1, (BusTransferRoute) object2);
	}
}
