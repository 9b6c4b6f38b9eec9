/*
 * Holds a search-result row's name and description views, stored in the row's tag for reuse.
 */
package com.syvezo.taxi.activity;

import android.widget.TextView;

class PoiResultViewHolder {
	TextView name;
	TextView desp;
	final PoiResultAdapter adapter;

	PoiResultViewHolder(PoiResultAdapter adapter) {
		this.adapter = adapter;
	}
}
