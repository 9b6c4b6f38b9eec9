/*
 * A long press on the portrait button opens the camera. The photo target is a new MediaStore
 * entry, stored in photoUri before the capture starts, because onActivityResult for request 1
 * crops that same URI.
 */
package com.syvezo.user.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class UserDetailLongClickListener implements View.OnLongClickListener {

	final UserDetailActivity activity;

	UserDetailLongClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		ContentValues values = new ContentValues();
		activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
		activity.startActivityForResult(intent, 1);
		// Returning true consumes the long click.
		return true;
	}
}
