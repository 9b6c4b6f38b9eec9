/*
 * Reports the outcome of a password recovery request through toasts and dismisses
 * RecoverPasswordActivity's progress dialog in both cases; the screen itself stays open.
 */
package com.syvezo.user.activity;

import android.text.TextUtils;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.R;

class RecoverPasswordCallback implements ResultCallback {

	final RecoverPasswordActivity activity;

	RecoverPasswordCallback(RecoverPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		// A non-empty string result from the server is shown as it is; any other result, such as
		// null or an empty string, falls back to the stock success text.
		if (result instanceof String && !TextUtils.isEmpty((String) result)) {
			CommonUtils.showShortToast((String) result);
		} else {
			CommonUtils.showShortToast(R.string.toast_recover_password_success);
		}
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
