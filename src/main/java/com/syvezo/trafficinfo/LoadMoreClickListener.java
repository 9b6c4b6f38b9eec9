/*
 * Turns a click on the footer's load-more text into a request for the activity's next page.
 */
package com.syvezo.trafficinfo;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final TrafficInfoActivity activity;

	LoadMoreClickListener(TrafficInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadNextPage();
	}
}
