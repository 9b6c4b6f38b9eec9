/*
 * Starts the route map from the device's last known location to the school on the detail screen.
 * If LocationHelper has no location yet, it shows a toast and stops. Otherwise it converts the
 * school's stored coordinates from WGS-84 to BD-09 and passes the start and end points as intent
 * extras.
 */
package com.syvezo.drivingschool;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.poi.DrivingRouteMapActivity;

class RouteClickListener implements View.OnClickListener {
	
	final DrivingSchoolDetailActivity activity;
	
	RouteClickListener(DrivingSchoolDetailActivity activity) {
		this.activity = activity;

	}
	
	public void onClick(View v) {
		if (activity.locationHelper.getLastLocation() == null) {
			CommonUtils.showShortToast(R.string.no_location);
			return;
		}
		BDLocation lastLocation = activity.locationHelper.getLastLocation();
		// The returned array is read as [lat, lng], matching the order of the arguments.
		double[] locations = CoordTransform.wgs84ToBd09(activity.school.getLat(), activity.school.getLng());
		Intent intent = new Intent(activity, DrivingRouteMapActivity.class);
		intent.putExtra("start_name", activity.getString(R.string.from_here));
		intent.putExtra("start_lat", lastLocation.getLatitude());
		intent.putExtra("start_lng", lastLocation.getLongitude());
		intent.putExtra("end_name", activity.school.getName());
		// The end coordinates are narrowed to float while the start ones stay double, so
		// DrivingRouteMapActivity has to read each pair with the getter for its type.
		intent.putExtra("end_lat", (float) locations[0]);
		intent.putExtra("end_lng", (float) locations[1]);
		activity.startActivity(intent);
	}
}
