/*
 * Reloads the shop list whenever the area spinner changes, using the selected item's text as the
 * keyword; with nothing selected it only empties the list.
 */
package com.syvezo.carrepair;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final CarRepairActivity activity;

	SpinnerSelectionListener(CarRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i,
			long l) {
		// Joining with "" turns the item into text, so a null item gives "null".
		String keyword = activity.spinner.getAdapter().getItem(i) + "";
		activity.loadRepairs(keyword);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		activity.repairs.clear();
		activity.adapter.notifyDataSetChanged();
	}
}
