/*
 * Shows a train's stop list. The title comes from the "train" extra and the stops from the "stop"
 * extra, which are added to the stops list that TrainStopAdapter reads by position.
 */
package com.syvezo.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailActivity extends Activity {
	List<TrainStopInfo> stops = new ArrayList<TrainStopInfo>();
	private BaseAdapter stopAdapter = new TrainStopAdapter(this);

	public void back(View v) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_detail);
		Intent intent = this.getIntent();
		((TextView) findViewById(R.id.train_detail_title)).setText(intent.getStringExtra("train"));
		// The extra must hold a List of TrainStopInfo; addAll throws if the extra is absent and
		// getSerializableExtra returns null.
		stops.addAll((List<TrainStopInfo>) intent.getSerializableExtra("stop"));
		((ListView) findViewById(R.id.train_stop_list)).setAdapter(stopAdapter);
	}

}
