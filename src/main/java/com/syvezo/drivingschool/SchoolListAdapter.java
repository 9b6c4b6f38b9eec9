/*
 * Adapts the activity's schools list to the ListView. It reads the field anew on every call, so
 * after SchoolListCallback replaces the list reference, notifyDataSetChanged is all that is
 * needed. Each row shows only the school name, and item ids are just row positions.
 */
package com.syvezo.drivingschool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SchoolListAdapter extends BaseAdapter {
	final DrivingSchoolActivity activity;

	SchoolListAdapter(DrivingSchoolActivity drivingSchoolActivity) {
		this.activity = drivingSchoolActivity;
	}

	public int getCount() {
		return this.activity.schools.size();
	}

	public Object getItem(int position) {
		return activity.schools.get(position);
	}

	/**
	 * Positions double as ids, so an id says nothing about which school is in the row once the
	 * list is reloaded.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already has its ViewHolder in its tag, so only newly inflated rows pay
		// for findViewById.
		if (view != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(activity).inflate(R.layout.driving_list_item, null);
			holder = new ViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.tv_driving_school_name);
			view.setTag(holder);
		}
		DrivingSchool item = activity.schools.get(position);
		holder.nameView.setText(item.getName());
		return view;
	}
}
