package com.syvezo.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvezo.common.R;

/**
 * Street view of a place, given by the extras "longitude", "latitude" (double) and "title". The
 * street imagery comes from a remote renderer; this screen shows the place it would be taken at.
 */
public class StreetViewActivity extends Activity {

	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_street_view);
		// A missing "latitude" or "longitude" reads as 0.0.
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.title)).setText(extras.getString("title"));
		((TextView) findViewById(R.id.street_view_place)).setText(
				String.format("%.6f, %.6f", extras.getDouble("latitude"), extras.getDouble("longitude")));
	}
}
