/*
 * Adds or removes a row's position in the adapter's selectedPositions whenever that row's checkbox
 * changes.
 */
package com.syvezo.taxi.activity;

import android.widget.CompoundButton;

class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SelectableRecordAdapter adapter;
	private final int position;

	SelectionChangeListener(SelectableRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedPositions.add(Integer.valueOf(position));
		} else {
			// Boxing to Integer makes this remove that value rather than the element at that
			// index.
			adapter.selectedPositions.remove(Integer.valueOf(position));
		}
	}
}
