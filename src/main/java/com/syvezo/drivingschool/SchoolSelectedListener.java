/*
 * Reloads the school list whenever the spinner selection changes, using the selected entry's
 * string form as the area, and empties the list when nothing is selected.
 */
package com.syvezo.drivingschool;

import android.view.View;
import android.widget.AdapterView;

class SchoolSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final DrivingSchoolActivity activity;

	SchoolSelectedListener(DrivingSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Concatenating with "" gives the entry's toString(), or "null" for a null entry. The
		// spinner also reports its first selection after layout, which is how the first load
		// happens, since onCreate does not call loadSchools.
		String value = activity.spinner.getAdapter().getItem(position) + "";
		activity.loadSchools(value);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		this.activity.schools.clear();
		this.activity.adapter.notifyDataSetChanged();
	}
}
