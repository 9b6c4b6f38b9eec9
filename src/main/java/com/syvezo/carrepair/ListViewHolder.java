/*
 * Caches a list row's title view so a recycled row skips the view lookup.
 */
package com.syvezo.carrepair;

import android.widget.TextView;

class ListViewHolder {
	final CarRepairListAdapter adapter;

	TextView titleView;

	ListViewHolder(CarRepairListAdapter adapter) {
		this.adapter = adapter;
	}
}
