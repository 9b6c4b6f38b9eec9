/*
 * Receives route-guidance events for the navigator activity; the GPS, location, NMEA, sensor,
 * view-mode and yawing callbacks are left empty. When guidance starts, the navi manager's
 * wait-progress dialog is dismissed. A page-jump event of type 1 or 2 finishes the activity, and
 * any other jump type is ignored.
 */
package com.syvezo.poi;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NaviListener implements IBNavigatorListener {
	private final BNavigatorActivity activity;

	NaviListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notifyGPSStatusData(int status) {
	}

	@Override
	public void notifyLoacteData(LocData locationData) {
	}

	@Override
	public void notifyNmeaData(String nmea) {
	}

	@Override
	public void notifySensorData(SensorData sensorData) {
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifyViewModeChanged(int viewMode) {
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onYawingRequestSuccess() {
	}

	@Override
	public void onPageJump(int jumpType, Object obj) {
		if (1 == jumpType) {
			activity.finish();
		} else if (2 == jumpType) {
			activity.finish();
		}
	}
}
