/*
 * Caches the name TextView of a station row so StationAdapter skips findViewById on recycled rows.
 */
package com.syvezo.coach;

import android.widget.TextView;

class StationViewHolder {
	final StationAdapter adapter;
	
	StationViewHolder(StationAdapter adapter) {
		this.adapter = adapter;
	}
	TextView nameText;
}
