/*
 * Looks up a student's training hours by the identity number typed into a text field. search
 * ignores blank input; otherwise queryTime hides the previous result, shows a progress dialog and
 * calls DrivingSchoolApi.loadDrivingTime. TimeCallback then fills the nine package-visible labels
 * and makes resultLayout visible, or shows a toast if the query fails.
 */
package com.syvezo.drivingschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrivingTimeActivity extends Activity {
	
	/**
	 * Package-visible because TimeCallback writes them directly.
	 */
	TextView s1Theory;
	TextView s1ActualOperation;   
	TextView s1TotalTime;         
	TextView s2Theory;            
	TextView s2ActualOperation;   
	TextView s2TotalTime;         
	TextView s3Theory;            
	TextView s3ActualOperation;   
	TextView s3TotalTime;          
	
	private EditText searchInput;
	/**
	 * Hidden in onCreate and before each query, and shown only by a successful TimeCallback.
	 */
	LinearLayout resultLayout;

	
	private void queryTime(String idNo) {
		// Hiding the layout first keeps the previous student's hours from showing during the load
		// or after a failed query.
		resultLayout.setVisibility(View.GONE);
		// The dialog cannot be cancelled, so TimeCallback dismisses it on both success and
		// failure.
		ProgressDialog dialog = ProgressDialog.show(this, null, this.getString(R.string.comm_loading), false, false);
		DrivingSchoolApi.getInstance().loadDrivingTime(idNo, new TimeCallback(this, dialog));
	}
	
	public void back(View view){
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_time);
		resultLayout = (LinearLayout) findViewById(R.id.layout_time);
		searchInput = (EditText) findViewById(R.id.et_id_no);
		s1Theory = (TextView) findViewById(R.id.tv_s1_theory);
		s1ActualOperation = (TextView) findViewById(R.id.tv_s1_actual_operation);
		s1TotalTime = (TextView) findViewById(R.id.tv_s1_total_time);
		s2Theory = (TextView) findViewById(R.id.tv_s2_theory);
		s2ActualOperation = (TextView) findViewById(R.id.tv_s2_actual_operation);
		s2TotalTime = (TextView) findViewById(R.id.tv_s2_total_time);
		s3Theory = (TextView) findViewById(R.id.tv_s3_theory);
		s3ActualOperation = (TextView) findViewById(R.id.tv_s3_actual_operation);
		s3TotalTime = (TextView) findViewById(R.id.tv_s3_total_time);
		resultLayout.setVisibility(View.GONE);
	}
	
	public void search(View v) {
		String idNo = searchInput.getText().toString();
		// Only the blank check uses the trimmed text; the untrimmed input is sent, e.g. " 123 "
		// goes out with its spaces.
		if(idNo.trim().length() == 0) {
			return;
		}
		queryTime(idNo);
	}
}
