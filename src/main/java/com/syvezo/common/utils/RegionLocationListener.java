/*
 * One-shot location listener. On the first fix it unregisters itself and, if a location came with
 * it, passes the province and city to RegionManager.setLocatedRegion. The listener is removed even
 * when the location is null.
 */
package com.syvezo.common.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class RegionLocationListener implements BDLocationListener {

	final RegionManager regionManager;

	RegionLocationListener(RegionManager regionManager) {
		this.regionManager = regionManager;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		regionManager.locationManager.removeListener(this);

		if (location != null) {
			regionManager.setLocatedRegion(location.getProvince(), location.getCity());
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
