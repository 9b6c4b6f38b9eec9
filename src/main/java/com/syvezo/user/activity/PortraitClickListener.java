package com.syvezo.user.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * A tap on the portrait picks a picture from the gallery; the result comes back under code 0.
 */
class PortraitClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	PortraitClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_PICK on the external image store lets the user choose a picture, which comes back
		// as a content URI.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 0);
	}
}
