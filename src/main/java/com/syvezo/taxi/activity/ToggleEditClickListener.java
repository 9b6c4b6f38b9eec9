/*
 * Click handler that switches the history activity into or out of record edit mode.
 */
package com.syvezo.taxi.activity;

import android.view.View;

class ToggleEditClickListener implements View.OnClickListener {

	final TaxiHistoryActivity activity;

	ToggleEditClickListener(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleEditMode();
	}
}
