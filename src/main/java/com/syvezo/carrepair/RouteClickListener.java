/*
 * Starts a driving route from the user's last fix to the detail screen's shop; with no fix it only
 * shows a toast.
 */
package com.syvezo.carrepair;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.poi.DrivingRouteMapActivity;

class RouteClickListener implements View.OnClickListener {
	final CarRepairDetailActivity activity;

	RouteClickListener(CarRepairDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.locationHelper.getLastLocation() == null) {
			CommonUtils.showShortToast(R.string.no_location_fix);
		} else {
			final BDLocation location = activity.locationHelper
					.getLastLocation();

			// Shop coordinates are stored as WGS-84 and are converted to Baidu bd09 for the route
			// map; the result is read with latitude at index 0.
			double[] bdCoords = CoordTransform.wgs84ToBd09(activity.repair.getLat(), activity.repair.getLng());

			Intent intent = new Intent(activity,
					DrivingRouteMapActivity.class);

			// Start coordinates are put as doubles and end coordinates as floats, so the route
			// screen must read each one with the matching getter.
			intent.putExtra("start_name",
					activity.getString(R.string.my_location));
			intent.putExtra("start_lat", location.getLatitude());
			intent.putExtra("start_lng", location.getLongitude());

			intent.putExtra("end_name", activity.repair.getCompanyName());
			intent.putExtra("end_lat", (float) bdCoords[0]);
			intent.putExtra("end_lng", (float) bdCoords[1]);

			activity.startActivity(intent);
		}
	}
}
