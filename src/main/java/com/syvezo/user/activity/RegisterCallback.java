/*
 * On successful registration it returns to LoginActivity and finishes RegisterActivity; on failure
 * it shows the message and leaves the form in place.
 */
package com.syvezo.user.activity;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RegisterCallback implements ResultCallback {

	final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("login", true);
		// If a LoginActivity is already in the task, CLEAR_TOP removes the screens above it, so
		// Back does not lead into the registration flow again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
