/*
 * Handles the navigation SDK's key-verification result: a failure is logged, with its code and
 * message left unused, and success does nothing.
 */
package com.syvezo.poi;

import android.util.Log;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

class KeyVerifyListener implements BNKeyVerifyListener {
	private final DrivingNaviActivity activity;

	KeyVerifyListener(DrivingNaviActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVerifyFailed(int code, String message) {
		Log.e("Baidu Navigation Permission", "key校验失败");
	}

	@Override
	public void onVerifySucc() {
	}
}
