/*
 * Lists the driving schools of the area chosen in a spinner. A spinner selection calls
 * loadSchools, which clears the shared schools list, shows a progress dialog and asks
 * DrivingSchoolApi for that area. SchoolListCallback later replaces the list and refreshes the
 * adapter, and SchoolListAdapter reads the same list on every call. Tapping a row opens the detail
 * screen for that school.
 */
package com.syvezo.drivingschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class DrivingSchoolActivity extends Activity {
	
	Spinner spinner;
	private ListView listView;

	/**
	 * Shared state. SchoolListAdapter reads it on every getCount and getView, and
	 * SchoolListCallback replaces the reference, so adapter.notifyDataSetChanged must follow any
	 * change.
	 */
	List<DrivingSchool> schools = new ArrayList<DrivingSchool>();
	BaseAdapter adapter = new SchoolListAdapter(this);

	final void loadSchools(String area) {
		// Both false flags make the dialog indeterminate and not cancelable, so only
		// SchoolListCallback dismisses it.
		ProgressDialog dialog = ProgressDialog.show(this, null,
				this.getString(R.string.comm_loading), false, false);
		// Clearing and notifying first keeps the previous area's schools off screen while the new
		// request is in flight, and leaves the list empty if it fails.
		this.schools.clear();
		this.adapter.notifyDataSetChanged();
		DrivingSchoolApi.getInstance().loadSchools(area, new SchoolListCallback(this, dialog));
	}

	public void back(View view){
		onBackPressed();
	}
	
	public void goDrivingTime(View view){
		startActivity(new Intent(this, DrivingTimeActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_school_list);
		this.listView = (ListView) findViewById(R.id.list_driving_school);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new SchoolItemClickListener(this));
		this.spinner = (Spinner) findViewById(R.id.sp_name);
		this.spinner.setOnItemSelectedListener(new SchoolSelectedListener(this));
	}
	
}
