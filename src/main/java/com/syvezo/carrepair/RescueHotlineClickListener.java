/*
 * On a tap, reads the number from getRescureHotLine24h on the activity's current repair record and
 * opens the dialer with it.
 */
package com.syvezo.carrepair;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the shop's 24-hour rescue hotline.
 */
class RescueHotlineClickListener implements View.OnClickListener {
	final CarRepairDetailActivity activity;

	RescueHotlineClickListener(CarRepairDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// ACTION_DIAL fills in the number without placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.repair.getRescureHotLine24h()));
		activity.startActivity(intent);
	}
}
