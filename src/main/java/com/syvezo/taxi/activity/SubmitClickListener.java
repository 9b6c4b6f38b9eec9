/*
 * Click handler that asks the history activity to show its delete confirmation dialog.
 */
package com.syvezo.taxi.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final TaxiHistoryActivity activity;

	SubmitClickListener(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
}
