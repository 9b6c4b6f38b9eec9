/*
 * Completes a portrait upload started by UserDetailActivity.uploadPortrait: success shows the
 * uploaded local file in the avatar view and sets the result to RESULT_OK, failure shows the
 * server message.
 */
package com.syvezo.user.activity;

import android.app.Activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.R;

import java.io.File;

class PortraitUploadCallback implements ResultCallback {

	final UserDetailActivity activity;

	private final String imagePath;

	PortraitUploadCallback(UserDetailActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;

	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();
		// The bitmap is decoded from the same local path that was uploaded, sampled to the avatar
		// view's measured size rather than full resolution.
		activity.avatarView
				.setImageBitmap(CommonUtils.decodeSampledBitmap(new File(imagePath), activity.avatarView.getMeasuredWidth(),
						activity.avatarView.getMeasuredHeight()));
		CommonUtils.showShortToast(R.string.toast_update_portrait_success);
		// UserActivity starts this screen for a result and reloads its avatar when it receives
		// RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
	}

	@Override
	public void onFailure(int error, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
