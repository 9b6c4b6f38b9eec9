/*
 * Caches a list row's name TextView in the row's tag so that SchoolListAdapter.getView can reuse
 * recycled rows without calling findViewById again.
 */
package com.syvezo.drivingschool;

import android.widget.TextView;

class ViewHolder {
	final SchoolListAdapter adapter;

	ViewHolder(SchoolListAdapter schoolListAdapter) {
		this.adapter = schoolListAdapter;
	}

	TextView nameView;
}
