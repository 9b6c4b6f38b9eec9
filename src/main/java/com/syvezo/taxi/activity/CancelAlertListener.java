/*
 * Reloads the history activity's records once the user confirms the alert that CancelOrderCallback
 * shows when no matching order record is found.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class CancelAlertListener implements DialogInterface.OnClickListener {

	final CancelOrderCallback callback;

	CancelAlertListener(CancelOrderCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.refreshRecords();
	}

}
