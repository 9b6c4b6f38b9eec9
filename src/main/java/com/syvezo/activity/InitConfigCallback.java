/*
 * Receives the result of loading server settings for InitActivity; both callbacks ignore the
 * outcome, so run() goes on either way.
 */
package com.syvezo.activity;

import com.syvezo.common.utils.ResultCallback;

class InitConfigCallback implements ResultCallback {
	final InitActivity activity;

	InitConfigCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int code, Object result) {
	}

	@Override
	public void onFailure(int code, String message) {
	}
	
}
