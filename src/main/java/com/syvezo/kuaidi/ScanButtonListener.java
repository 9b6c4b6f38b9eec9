package com.syvezo.kuaidi;

import android.content.Intent;
import android.view.View;

/**
 * Opens the barcode scanner; its result comes back to the activity's onActivityResult.
 */
class ScanButtonListener implements View.OnClickListener {

	final KuaidiQueryActivity activity;

	ScanButtonListener(KuaidiQueryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The scanner's answer reaches onActivityResult with request code 0.
		activity.startActivityForResult(new Intent(activity, KuaidiScanActivity.class), 0);
	}
}
