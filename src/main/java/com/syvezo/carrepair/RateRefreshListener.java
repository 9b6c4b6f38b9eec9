/*
 * Turns a pull-down on the rating list into a fresh loadRates call; RateListCallback later ends
 * the refresh animation.
 */
package com.syvezo.carrepair;

import android.widget.ListView;

class RateRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
	final CarRepairRateActivity activity;

	RateRefreshListener(CarRepairRateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		activity.loadRates();
	}
}
