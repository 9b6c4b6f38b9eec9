/*
 * Receives navigation-engine initialization callbacks and sets the owning activity's engineInited
 * flag on success; a failure is only logged, so the flag stays unchanged.
 */
package com.syvezo.poi;

import android.util.Log;

import com.baidu.navisdk.BNaviEngineManager;

class EngineInitListener implements BNaviEngineManager.NaviEngineInitListener {
	private final DrivingNaviActivity activity;

	EngineInitListener(DrivingNaviActivity activity) {
		this.activity = activity;
	}

	@Override
	public void engineInitFail() {
		Log.e("Baidu Navigation Init", "初始化失败");
	}

	@Override
	public void engineInitStart() {
	}

	@Override
	public void engineInitSuccess() {
		activity.engineInited = true;
	}
}
