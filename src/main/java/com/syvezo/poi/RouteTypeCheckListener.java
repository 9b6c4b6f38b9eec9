/*
 * Maps the checked route-preference radio button to a plan-mode value and restarts route planning
 * with it.
 */
package com.syvezo.poi;

import android.widget.RadioGroup;

class RouteTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	private final DrivingRoutePlanActivity activity;
	RouteTypeCheckListener(DrivingRoutePlanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other button keeps 1; for example, the min-distance button yields 4.
		int planMode = 1;
		if (checkedId == R.id.route_plan_min_time) {
			planMode = 2;
		} else if (checkedId == R.id.route_plan_min_distance) {
			planMode = 4;
		} else if (checkedId == R.id.route_plan_avoid_trafficjam) {
			planMode = 32;
		}
		activity.startRoutePlan(planMode);
	}
}
