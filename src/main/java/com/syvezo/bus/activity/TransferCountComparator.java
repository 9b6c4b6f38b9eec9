/*
 * Orders transfer routes by number of transfers, fewest first, compared through Double.compare;
 * each argument is cast to BusTransferRoute.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusTransferRoute;

import java.util.Comparator;

class TransferCountComparator implements Comparator<Object> {
	final BusRouteResultActivity2 activity;

	TransferCountComparator(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	public int compareTransferCount(BusTransferRoute route1, BusTransferRoute route2) {
		return Double.compare(route1.getTranferCount(), route2.getTranferCount());
	}

	public int compare(Object object1, Object object2) {
		return compareTransferCount((BusTransferRoute) object1, (BusTransferRoute) object2);
	}
}
