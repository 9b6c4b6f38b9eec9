/*
 * Opens BusRoutePlanActivity2 for a tapped transfer route. It stores the route in the data manager
 * and passes the start and end names and coordinates as extras.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syvezo.bus.model.BusTransferRoute;

class TransferRouteItemClickListener implements AdapterView.OnItemClickListener {
	final BusRouteResultActivity2 activity;

	TransferRouteItemClickListener(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes routes in their current sort order, which is the order of the
		// adapter's rows.
		activity.dataManager.setTransferRoute((BusTransferRoute) activity.routes.get(position));

		// 打开换乘方案
		Intent intent = new Intent(activity, BusRoutePlanActivity2.class);
		intent.putExtra("start", activity.startPoi.getName());
		// Coordinates are held as integer micro-degrees and sent as degrees, e.g. 31500000 becomes
		// 31.5.
		intent.putExtra("start_lat", activity.startPoi.getLatE6().intValue() / 1e6);
		intent.putExtra("start_lng", activity.startPoi.getLngE6().intValue() / 1e6);

		intent.putExtra("end", activity.endPoi.getName());
		intent.putExtra("end_lat", activity.endPoi.getLatE6().intValue() / 1e6);
		intent.putExtra("end_lng", activity.endPoi.getLngE6().intValue() / 1e6);

		activity.startActivity(intent);
	}
}
