/*
 * Opens the rating screen for the detail screen's school, passing the same DrivingSchool under the
 * "item" key that DrivingSchoolRateActivity reads in onCreate.
 */
package com.syvezo.drivingschool;

import android.content.Intent;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	
	final DrivingSchoolDetailActivity activity;
	
	RateClickListener(DrivingSchoolDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, DrivingSchoolRateActivity.class);
		intent.putExtra("item", activity.school);
		activity.startActivity(intent);
	}
}
