/*
 * Holds one stop row's five text views, so TrainStopAdapter can reuse an inflated row without
 * repeating the view lookups.
 */
package com.syvezo.train;

import android.widget.TextView;

class StopViewHolder {
	final TrainStopAdapter adapter;
	TextView stationNoView;
	TextView stationNameView;
	TextView arriveTimeView;
	TextView startTimeView;
	TextView stopoverTimeView;

	StopViewHolder(TrainStopAdapter adapter) {
		this.adapter = adapter;
	}
}
