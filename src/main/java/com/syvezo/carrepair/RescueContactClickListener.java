/*
 * On a tap, reads the number from getRescureContact on the activity's current repair record and
 * opens the dialer with it.
 */
package com.syvezo.carrepair;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the shop's rescue contact number.
 */
class RescueContactClickListener implements View.OnClickListener {
	final CarRepairDetailActivity activity;

	RescueContactClickListener(CarRepairDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// ACTION_DIAL fills in the number without placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.repair.getRescureContact()));
		activity.startActivity(intent);
	}
}
