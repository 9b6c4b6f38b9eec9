package com.syvezo.user.activity;

import android.content.Intent;
import android.view.View;

/**
 * The phone can only be changed through a verified number: opens VerifyActivity, whose phone comes
 * back to UserAccountActivity.onActivityResult.
 */
class PhoneClickListener implements View.OnClickListener {

	final UserAccountActivity activity;

	PhoneClickListener(UserAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 0; the verified phone comes back with it to
		// UserAccountActivity.onActivityResult.
		activity.startActivityForResult(new Intent(activity, VerifyActivity.class), 0);
	}
}
