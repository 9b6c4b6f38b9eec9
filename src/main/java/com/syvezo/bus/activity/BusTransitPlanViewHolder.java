/*
 * Holds the three text views of one transit plan row so that BusTransitPlanAdapter can reuse them.
 */
package com.syvezo.bus.activity;

import android.widget.TextView;

class BusTransitPlanViewHolder {
	final BusTransitPlanAdapter adapter;

	TextView routeId;
	TextView routeName;
	TextView routeDesc;

	BusTransitPlanViewHolder(BusTransitPlanAdapter adapter) {
		this.adapter = adapter;
	}
}
