/* Stand-in for the Baidu search SDK's MKWalkingRouteResult: the plans of a walking search. */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {

	private final MKRoutePlan[] plans;

	MKWalkingRouteResult(MKRoutePlan... plans) {
		this.plans = plans;
	}

	public MKRoutePlan getPlan(int index) {
		return plans[index];
	}
}
