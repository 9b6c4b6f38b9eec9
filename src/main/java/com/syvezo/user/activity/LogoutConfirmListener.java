/*
 * Calls the activity's logoutUser when the dialog button it is set on is clicked; the dialog and
 * button arguments are not used.
 */
package com.syvezo.user.activity;

import android.content.DialogInterface;

/**
 * The positive button of the logout confirmation.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final UserActivity activity;

	LogoutConfirmListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.logoutUser();
	}
}
