/*
 * Caches a grid cell's title and icon views so ServiceListAdapter.getView can refill a recycled
 * cell without searching by id.
 */
package com.syvezo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceViewHolder {
	final ServiceListAdapter adapter;

	TextView titleView;
	ImageView iconView;

	ServiceViewHolder(ServiceListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
