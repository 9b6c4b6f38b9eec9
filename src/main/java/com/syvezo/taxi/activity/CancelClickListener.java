/*
 * Click handler for a reservation row's cancel button; it passes the record bound to that row to
 * the history activity's cancelReserve.
 */
package com.syvezo.taxi.activity;

import android.view.View;

import com.syvezo.taxi.model.TaxiOrderRecord;

class CancelClickListener implements View.OnClickListener {
	final OrderRecordAdapter adapter;

	private final TaxiOrderRecord record;

	CancelClickListener(OrderRecordAdapter adapter, TaxiOrderRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.cancelReserve(record);
	}
}
