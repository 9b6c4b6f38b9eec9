/*
 * Confirm handler for the login prompt. It opens LoginActivity and then finishes the hosting
 * activity, so the user does not come back to it from the login screen.
 */
package com.syvezo.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.syvezo.user.activity.LoginActivity;

class LoginClickListener implements DialogInterface.OnClickListener {

	final UserCenterFragment fragment;

	LoginClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
		fragment.getActivity().finish();
	}
}
