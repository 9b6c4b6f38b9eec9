/*
 * Click handler that starts navigation on DrivingRoutePlanActivity by calling launchNavigation
 * with true.
 */
package com.syvezo.poi;

import android.view.View;

class RoutePlanClickListener implements View.OnClickListener {
	private final DrivingRoutePlanActivity activity;
	RoutePlanClickListener(DrivingRoutePlanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.launchNavigation(true);
	}
}
