/*
 * Opens the rating screen for the detail screen's shop, passing the same CarRepair under the
 * "item" key that CarRepairRateActivity reads in onCreate.
 */
package com.syvezo.carrepair;

import android.content.Intent;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	final CarRepairDetailActivity activity;

	RateClickListener(CarRepairDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CarRepairRateActivity.class);
		intent.putExtra("item", activity.repair);
		activity.startActivity(intent);
	}
}
