/*
 * Closes UserDetailActivity once a profile update succeeds; on failure it shows the message and
 * leaves the edits in place, dismissing the progress dialog either way.
 */
package com.syvezo.user.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class UserDetailCallback implements ResultCallback {

	final UserDetailActivity activity;

	UserDetailCallback(UserDetailActivity activity) {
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
