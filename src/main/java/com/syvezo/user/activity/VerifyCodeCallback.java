/*
 * Acts on a successful code check according to VerifyActivity.type. With 1 it opens
 * RegisterActivity with the verified phone and leaves the verify screen in the back stack;
 * otherwise it returns the phone as RESULT_OK data and closes. A failure shows the message.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class VerifyCodeCallback implements ResultCallback {

	final VerifyActivity activity;

	VerifyCodeCallback(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		if (activity.type == 1) {
			Intent intent = new Intent(activity, RegisterActivity.class);
			intent.putExtra("phone", activity.phone);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("phone", activity.phone);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
