/*
 * Receives the outcome of the splash screen's auto login; both callbacks do nothing, so run()
 * continues whatever the result.
 */
package com.syvezo.activity;

import com.syvezo.common.utils.ResultCallback;

class InitLoginCallback implements ResultCallback {
	final InitActivity activity;

	InitLoginCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int code, Object result) {
	}

	@Override
	public void onFailure(int code, String description) {
	}
	
}
