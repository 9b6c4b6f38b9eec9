/*
 * Confirm handler for the logout prompt. It logs out through the fragment's user manager and
 * switches the shared button's label back to the login text.
 */
package com.syvezo.activity;

import android.content.DialogInterface;

import com.syvezo.R;

class LogoutClickListener implements DialogInterface.OnClickListener {

	final UserCenterFragment fragment;

	LogoutClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.userManager.logout();
		fragment.loginButton.setText(fragment.getResources().getString(R.string.btn_login));
	}
}
