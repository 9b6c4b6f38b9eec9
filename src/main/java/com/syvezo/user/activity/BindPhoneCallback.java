/*
 * Handles the result of a cellphone update started by UserAccountActivity: the progress dialog is
 * dismissed either way, success writes the submitted number into the phone field, and failure
 * shows the server message.
 */
package com.syvezo.user.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BindPhoneCallback implements ResultCallback {

	final UserAccountActivity activity;

	private final String phone;

	BindPhoneCallback(UserAccountActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;

	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		activity.phoneEditText.setText(phone);
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
