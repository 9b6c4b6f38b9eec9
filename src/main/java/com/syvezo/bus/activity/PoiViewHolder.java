/*
 * Caches the three views of one POI list row so PoiListAdapter does not look them up on every
 * bind.
 */
package com.syvezo.bus.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder
{
	TextView titleView;
	TextView descView;
	ImageView arrowView;
	final PoiListAdapter adapter;

	PoiViewHolder(PoiListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
