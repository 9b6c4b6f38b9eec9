/* Stand-in for the Baidu search SDK's MKDrivingRouteResult: the plans of a driving search. */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private final MKRoutePlan[] plans;

	MKDrivingRouteResult(MKRoutePlan... plans) {
		this.plans = plans;
	}

	public MKRoutePlan getPlan(int index) {
		return plans[index];
	}
}
