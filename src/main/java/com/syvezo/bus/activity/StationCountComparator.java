/*
 * Orders transfer routes by station count, fewest first, compared through Double.compare; each
 * argument is cast to BusTransferRoute.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusTransferRoute;

import java.util.Comparator;

class StationCountComparator implements Comparator<Object> {
	final BusRouteResultActivity2 activity;

	StationCountComparator(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	public int compareStationCount(BusTransferRoute route1, BusTransferRoute route2) {
		return Double.compare(route1.getStationCount(), route2.getStationCount());
	}

	public int compare(Object object1, Object object2) {
		return compareStationCount((BusTransferRoute) object1, (BusTransferRoute) object2);
	}
}
