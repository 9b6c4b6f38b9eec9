/*
 * Reloads the history activity's records when the confirm button of the order-cancelled alert
 * raised by TaxiHistoryHandler is pressed.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

class AlertConfirmListener implements DialogInterface.OnClickListener {

	final TaxiHistoryHandler handler;

	AlertConfirmListener(TaxiHistoryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.refreshRecords();
	}
}
