/*
 * Opens the phone dialer with the sign-up number of the activity's school. ACTION_DIAL only fills
 * in the number; the user still places the call.
 */
package com.syvezo.drivingschool;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the school's sign-up phone number.
 */
class SignUpPhoneClickListener implements View.OnClickListener {
	
	final DrivingSchoolDetailActivity activity;
	
	SignUpPhoneClickListener(DrivingSchoolDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.school.getSignUpPhoneNo()));
		activity.startActivity(intent);
	}
}
