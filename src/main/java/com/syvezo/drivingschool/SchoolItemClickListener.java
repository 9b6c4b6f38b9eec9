/*
 * Opens the detail screen for a tapped list row, taking the school from the adapter and putting it
 * in the intent as the Serializable "item" extra.
 */
package com.syvezo.drivingschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {
	final DrivingSchoolActivity activity;

	SchoolItemClickListener(DrivingSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition goes through SchoolListAdapter.getItem, which returns the element of
		// activity.schools at that position.
		DrivingSchool item = (DrivingSchool) parent.getItemAtPosition(position);
		Intent intent = new Intent(this.activity, DrivingSchoolDetailActivity.class);
		intent.putExtra("item", item);
		this.activity.startActivity(intent);
	}
}
