/* Stand-in for the Baidu search SDK's MKRoute: one leg of a plan, here a single straight step (route type 1 drive, 2 walk). */
package com.baidu.mapapi.search;

public class MKRoute {

	private final int distance;
	private final int routeType;

	MKRoute(int distance, int routeType) {
		this.distance = distance;
		this.routeType = routeType;
	}

	/** Length in metres. */
	public int getDistance() {
		return distance;
	}

	public int getRouteType() {
		return routeType;
	}
}
