/*
 * Holds the comment, rating and date views of one rating row, along with a reference to its
 * adapter.
 */
package com.syvezo.carrepair;

import android.widget.RatingBar;
import android.widget.TextView;

class RateViewHolder {
	final RateListAdapter outerAdapter;

	TextView commentView;

	RatingBar ratingView;

	TextView dateView;

	RateViewHolder(RateListAdapter adapter) {
		this.outerAdapter = adapter;
	}
}
