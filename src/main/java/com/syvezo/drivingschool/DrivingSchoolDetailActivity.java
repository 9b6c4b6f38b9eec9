/*
 * Shows all the details of the single school received as the Serializable "item" extra and wires
 * actions to it. The actions are calling the sign-up and complaint numbers, showing a route from
 * the current location, rating, and online sign-up. The listener classes read this activity's
 * package-visible school and locationHelper fields when clicked, so onCreate must set both before
 * any view can be tapped.
 */
package com.syvezo.drivingschool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvezo.common.utils.LocationHelper;

public class DrivingSchoolDetailActivity extends Activity {
	
	/**
	 * Package-visible because RouteClickListener, RateClickListener and SignUpClickListener read
	 * it directly.
	 */
	DrivingSchool school;
	LocationHelper locationHelper;

	public void back(View view) {
		onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_school_detail);
		
		locationHelper = LocationHelper.getInstance();
		
		// Every activity that starts this one has to put a DrivingSchool under "item"; without it
		// school is null and the setText calls below fail.
		school = (DrivingSchool) getIntent().getSerializableExtra("item");
		TextView name = (TextView) findViewById(R.id.tv_driving_school_name);
		TextView legal = (TextView) findViewById(R.id.tv_legal_name);
		TextView licenseNo = (TextView) findViewById(R.id.tv_license_no);
		TextView licenseInstitution = (TextView) findViewById(R.id.tv_license_institution);
		TextView companyAddress = (TextView) findViewById(R.id.tv_company_address);
		TextView schoolAddress = (TextView) findViewById(R.id.tv_school_address);
		TextView schoolArea = (TextView) findViewById(R.id.tv_school_area);
		TextView scopeOfBusiness = (TextView) findViewById(R.id.tv_scope_of_business);
		TextView carTypesCount = (TextView) findViewById(R.id.tv_car_types_count);
		TextView teacherTypesCount = (TextView) findViewById(R.id.tv_teacher_types_count);
		TextView signUpPhoneNo = (TextView) findViewById(R.id.tv_signup_phone);
		TextView complaintPhoneNo = (TextView) findViewById(R.id.tv_complaint_phone);
		LinearLayout routeLayout = (LinearLayout) findViewById(R.id.back_route);

		LinearLayout layout_signup_phone = (LinearLayout) findViewById(R.id.layout_signup_phone);
		LinearLayout layout_complaint_phone = (LinearLayout) findViewById(R.id.layout_complaint_phone);
		
		// The text views get the string fields unchanged, so a null field shows as empty text.
		name.setText(school.getName());
		legal.setText(school.getLegalPerson());
		licenseNo.setText(school.getLicenseNo());
		licenseInstitution.setText(school.getLicenseInstitution());
		companyAddress.setText(school.getCompanyAddress());
		schoolAddress.setText(school.getSchoolAddress());
		schoolArea.setText(school.getSchoolArea());
		scopeOfBusiness.setText(school.getScopeOfBusiness());
		carTypesCount.setText(school.getCarTypesCount());
		teacherTypesCount.setText(school.getTeacherTypesCount());
		signUpPhoneNo.setText(school.getSignUpPhoneNo());
		// The listener sits on the whole row layout rather than on the number's text view, so the
		// entire row is the touch target.
		layout_signup_phone.setOnClickListener(new SignUpPhoneClickListener(this));
		
		complaintPhoneNo.setText(school.getComplaintPhoneNo());
		layout_complaint_phone.setOnClickListener(new ComplaintPhoneClickListener(this));
		
		routeLayout.setOnClickListener(new RouteClickListener(this));
		// The view with id back_driving_settings opens the rating screen, and back_enroll_driving
		// opens the sign-up website.
		this.findViewById(R.id.back_driving_settings).setOnClickListener(new RateClickListener(this));
		this.findViewById(R.id.back_enroll_driving).setOnClickListener(new SignUpClickListener(this));
		
	}
	
}
