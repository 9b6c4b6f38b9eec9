/*
 * Opens BusRoutePlanActivity for a tapped transit plan. It first stores the plan at that position
 * in the data manager, then passes the start and end node names as extras.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TransitPlanItemClickListener implements AdapterView.OnItemClickListener {
	final BusRouteResultActivity activity;

	TransitPlanItemClickListener(BusRouteResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dataManager.setTransitPlan(activity.routeResult.getPlan(position));

		// 打开换乘方案
		Intent intent = new Intent(activity, BusRoutePlanActivity.class);
		intent.putExtra("start", activity.startNode.name);
		intent.putExtra("end", activity.endNode.name);
		activity.startActivity(intent);
	}
}
