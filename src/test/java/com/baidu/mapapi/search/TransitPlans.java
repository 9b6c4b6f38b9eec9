/* Test fixture: a transit plan with a bus ride (walk, ride, walk), which the map search stand-in, planning
 * one straight walk, never gives. */
package com.baidu.mapapi.search;

public class TransitPlans {

	public static MKTransitRoutePlan walkRideWalk(int walk1, String title, int stops, String on, String off, int walk2) {
		MKPoiInfo onStop = new MKPoiInfo();
		onStop.name = on;
		MKPoiInfo offStop = new MKPoiInfo();
		offStop.name = off;
		// The plan's total is the two walks plus 2000, e.g. walks of 300 and 200 give 2500.
		return new MKTransitRoutePlan(new MKRoute[] { new MKRoute(walk1, 2), new MKRoute(walk2, 2) },
				new MKLine[] { new MKLine(title, 0, stops, onStop, offStop) }, walk1 + walk2 + 2000);
	}
}
