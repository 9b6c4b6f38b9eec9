/*
 * Holds a suggestion row's name and description views for PoiInputAdapter's row recycling.
 */
package com.syvezo.poi;

import android.widget.TextView;

class PoiInputViewHolder {
	final PoiInputAdapter adapter;
	TextView nameText;
	TextView despText;

	PoiInputViewHolder(PoiInputAdapter adapter) {
		this.adapter = adapter;
	}
}
