/*
 * Caches one list row's title, subtitle and thumbnail views so TrafficInfoAdapter avoids repeated
 * lookups.
 */
package com.syvezo.trafficinfo;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final TrafficInfoAdapter adapter;
	TextView titleView;
	TextView subtitleView;
	ImageView thumbnailView;

	ViewHolder(TrafficInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
