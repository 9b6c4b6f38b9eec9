package com.syvezo.flight;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one flight row; stored as the row view's tag.
 */
class FlightViewHolder {
	final FlightListAdapter adapter;

	FlightViewHolder(FlightListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * These fields start null. Whoever inflates the row must set every one before the row is
	 * bound.
	 */
	TextView airlineName;
	TextView flightNo;
	TextView planeType;
	TextView org;
	TextView dest;
	TextView depTime;
	TextView arrTime;
	TextView cabinInfo;
	TextView lowestPrice;
	TextView lowestDiscount;
	TextView tax;
	ImageView airlineImg;
}
