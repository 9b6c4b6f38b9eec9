/*
 * Caches one result row's name and address views for NearbyPoiAdapter's row recycling.
 */
package com.syvezo.poi;

import android.widget.TextView;

class NearbyPoiViewHolder {
	final NearbyPoiAdapter adapter;
	TextView nameText;
	TextView addressText;
	
	NearbyPoiViewHolder(NearbyPoiAdapter adapter) {
		this.adapter = adapter;
	}
}
