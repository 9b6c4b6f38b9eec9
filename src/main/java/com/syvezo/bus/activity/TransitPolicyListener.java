/*
 * Maps each checked sort option to a transit policy code on the route searcher and then runs the
 * search again. An unrecognised id leaves the previous policy in place, but the search still runs.
 */
package com.syvezo.bus.activity;

import android.widget.RadioGroup;

import com.syvezo.bus.R;

class TransitPolicyListener implements RadioGroup.OnCheckedChangeListener {
	final BusRouteResultActivity activity;

	TransitPolicyListener(BusRouteResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.bus_order_time) {
			activity.routeSearcher.setTransitPolicy(3);
		} else if (checkedId == R.id.bus_order_transfer) {
			activity.routeSearcher.setTransitPolicy(4);
		} else if (checkedId == R.id.bus_order_walk) {
			activity.routeSearcher.setTransitPolicy(5);
		}

		activity.startSearch();
	}
}
