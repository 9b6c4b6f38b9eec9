/*
 * Opens the school's online sign-up address in whatever app handles ACTION_VIEW for it. When the
 * address is null or blank it shows a toast instead.
 */
package com.syvezo.drivingschool;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syvezo.common.utils.CommonUtils;

class SignUpClickListener implements View.OnClickListener {
	
	final DrivingSchoolDetailActivity activity;
	
	SignUpClickListener(DrivingSchoolDetailActivity activity) {
		this.activity = activity;
		
	}
	
	public void onClick(View v) {
		if(activity.school.getSignUpWebsite() == null || activity.school.getSignUpWebsite().trim().length() == 0) {
			CommonUtils.showShortToast("不支持在线报名");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.school.getSignUpWebsite()));
		// If no app can handle the URI, startActivity throws; the exception is caught, so the tap
		// has no effect.
		try {
			activity.startActivity(intent);
		} catch(Exception e) {
			
		}
	}
}
