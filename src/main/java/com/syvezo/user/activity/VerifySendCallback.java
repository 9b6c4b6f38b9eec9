/*
 * After a code request succeeds, it tells the user and starts the resend countdown; a failed
 * request only shows the message, so the send button stays enabled.
 */
package com.syvezo.user.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.R;

class VerifySendCallback implements ResultCallback {

	final VerifyActivity activity;

	VerifySendCallback(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		CommonUtils.showShortToast(R.string.toast_sent_verify_code);
		activity.startCountDown();
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
	}
}
