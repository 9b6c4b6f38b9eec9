/*
 * Holds a row's name TextView, so a recycled row can skip the findViewById lookup.
 */
package com.syvezo.ruralbus;

import android.widget.TextView;

class StationViewHolder {
	final StationSearchAdapter adapter;
	TextView nameView;

	StationViewHolder(StationSearchAdapter adapter) {
		this.adapter = adapter;
	}
}
