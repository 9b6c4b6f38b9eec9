/*
 * At each tap, reads the phone of the taxi assigned to the activity's order record and opens the
 * dialer with that number.
 */
package com.syvezo.taxi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the assigned driver's phone number.
 */
class CallDriverClickListener implements View.OnClickListener {

	final TaxiTrackActivity activity;

	CallDriverClickListener(TaxiTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the number; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.orderRecord.getTaxi().getPhone()));
		activity.startActivity(intent);
	}
}
