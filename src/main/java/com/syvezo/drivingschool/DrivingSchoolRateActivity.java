/*
 * Lets a user read and post ratings for the school passed as "item". onCreate loads the first page
 * of comments and, when a user is logged in, that user's own comment as well. The rates list is
 * shared with DrivingSchoolRateAdapter and refilled by RatePageCallback, and pull-to-refresh
 * reloads it through loadRates. onRate builds a DrivingSchoolRate from the rating bar and the text
 * field and posts it; RateCallback disables the submit button after a successful post.
 */
package com.syvezo.drivingschool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class DrivingSchoolRateActivity extends Activity {
	
	private DrivingSchool school;
	
	PullToRefreshListView listView;
	/**
	 * Shared state: the adapter reads this list and RatePageCallback refills it.
	 */
	List<DrivingSchoolRate> rates = new ArrayList<DrivingSchoolRate>();
	BaseAdapter adapter = new DrivingSchoolRateAdapter(this);
	
	RatingBar ratingBar;
	EditText commentInput;
	Button submitButton;
	
	/**
	 * The offset is always 0 and the limit 50, so a refresh fetches the same first page again
	 * instead of the next one.
	 */
	public void loadRates() {
		DrivingSchoolApi.getInstance().loadComments(school.getId(), 0, 50, new RatePageCallback(this));
	}
	
	public void back(View view){
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_school_rate);
		// school has to be set before loadUserComment and loadRates below, because both read its
		// id.
		school = (DrivingSchool) getIntent().getSerializableExtra("item");
		
		this.ratingBar = (RatingBar) findViewById(R.id.rb_driving_school);
		this.commentInput = (EditText) findViewById(R.id.et_driving_school_rate);
		this.submitButton = (Button) findViewById(R.id.btn_driving_school_rate);
		
		// A user's own comment is only looked up when someone is logged in, since the request
		// needs the current user's id.
		if(UserManager.getInstance().isLoggedIn()) {
			DrivingSchoolApi.getInstance().loadUserComment(school.getId(), UserManager.getInstance().getCurrentUser().getId(), new RateListCallback(this));
		}
		listView = (PullToRefreshListView) findViewById(R.id.driving_school_rate_feed);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RateRefreshListener(this)); 
		loadRates();
	}
	
	public void onRate(View view) {
		if(!UserManager.getInstance().isLoggedIn()) {
			CommonUtils.showShortToast("未登陆，无法评价");
			return;
		}
		DrivingSchoolRate rate = new DrivingSchoolRate();
		// longValue() unboxes the Integer id, so the school must have a non-null id.
		rate.setSchoolId(school.getId().longValue());
		rate.setUserId(UserManager.getInstance().getCurrentUser().getId());
		// The cast truncates any half-star rating, e.g. 3.5 is submitted as 3.
		rate.setScore((int)ratingBar.getRating());
		rate.setComments(commentInput.getText().toString());
		DrivingSchoolApi.getInstance().submitRate(rate, new RateCallback(this));
	}
	
}
