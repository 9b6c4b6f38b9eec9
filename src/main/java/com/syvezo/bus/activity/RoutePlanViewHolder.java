/*
 * Caches the five views of one route plan row for RoutePlanAdapter.
 */
package com.syvezo.bus.activity;

import android.widget.ImageView;
import android.widget.TextView;

class RoutePlanViewHolder
{	
	ImageView startEndImage;
	ImageView lineImage;
	ImageView itemImage;
	TextView itemText;
	ImageView arrowImage;	
	final RoutePlanAdapter adapter;

	RoutePlanViewHolder(RoutePlanAdapter adapter)
	{
		this.adapter = adapter;
	}	
}
