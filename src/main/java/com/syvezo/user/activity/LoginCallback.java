/*
 * Handles the login result for LoginActivity: on success it opens the main screen, looked up by
 * class name at run time, and closes the login screen; on failure it shows the message.
 */
package com.syvezo.user.activity;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class LoginCallback implements ResultCallback {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		try {
			activity.startActivity(new Intent(activity, Class.forName("com.syvezo.activity.MainActivity")));
		} catch (ClassNotFoundException e) {

		}
		// finish runs whether or not the main screen could be started.
		activity.finish();
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}

}
