/*
 * Handles the result of a password change request for ChangePasswordActivity and dismisses its
 * progress dialog in both outcomes.
 */
package com.syvezo.user.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.R;

class ChangePasswordCallback implements ResultCallback {

	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		CommonUtils.showShortToast(R.string.toast_change_password_success);
		// The screen closes only on success, so after a failure the form stays open for another
		// try.
		activity.finish();
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
