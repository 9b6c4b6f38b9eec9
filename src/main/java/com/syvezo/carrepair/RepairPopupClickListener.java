/*
 * Starts driving directions when the shop popup is clicked: it reads the shop index stored on the
 * popup, takes the last device location as the start and the shop as the destination, and opens
 * the route screen.
 */
package com.syvezo.carrepair;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.PopupClickListener;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.poi.DrivingRouteMapActivity;

class RepairPopupClickListener implements PopupClickListener {
    final CarRepairMapActivity activity;

    RepairPopupClickListener(CarRepairMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int i) {
        int j = ((Integer) activity.popupView.getTag()).intValue();
        // Without a known location only a toast is shown and no screen opens.
        if (activity.locationHelper.getLastLocation() == null) {
            CommonUtils.showShortToast(R.string.toast_location_failed);
        } else {
            BDLocation bdlocation = activity.locationHelper.getLastLocation();
            CarRepair carrepair = (CarRepair) activity.repairs.get(j);
            double ad[] = CoordTransform.wgs84ToBd09(carrepair.getLat(), carrepair.getLng());
            Intent intent = new Intent(activity, DrivingRouteMapActivity.class);
            intent.putExtra("start_name", activity.getString(R.string.my_location));
            intent.putExtra("start_lat", bdlocation.getLatitude());
            intent.putExtra("start_lng", bdlocation.getLongitude());
            intent.putExtra("end_name", carrepair.getCompanyName());
            // The end point is put as float extras while the start uses doubles, so the receiver
            // must read end_lat and end_lng as floats.
            intent.putExtra("end_lat", (float) ad[0]);
            intent.putExtra("end_lng", (float) ad[1]);
            activity.startActivity(intent);
        }
    }
}
