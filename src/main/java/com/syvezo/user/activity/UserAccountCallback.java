/*
 * Finishes UserAccountActivity after its user info update succeeds; a failure shows the message
 * and keeps the edits for a retry. The progress dialog is dismissed in both cases.
 */
package com.syvezo.user.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class UserAccountCallback implements ResultCallback {

	final UserAccountActivity activity;

	UserAccountCallback(UserAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		activity.finish();
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
