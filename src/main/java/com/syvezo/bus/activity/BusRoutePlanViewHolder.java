/*
 * Caches the five views of one plan row so that BusRoutePlanAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.syvezo.bus.activity;

import android.widget.ImageView;
import android.widget.TextView;

class BusRoutePlanViewHolder {
	final BusRoutePlanAdapter adapter;

	ImageView startEndImage;
	ImageView lineImage;
	ImageView iconImage;
	ImageView arrowImage;
	TextView textView;

	BusRoutePlanViewHolder(BusRoutePlanAdapter adapter) {
		this.adapter = adapter;
	}
}
