/*
 * Caches one rating row's comment, rating bar and date views, so reused rows skip findViewById.
 */
package com.syvezo.drivingschool;

import android.widget.RatingBar;
import android.widget.TextView;

class RateViewHolder {

    TextView commentView;

    RatingBar ratingBar;

    TextView dateView;

    final DrivingSchoolRateAdapter adapter;

    RateViewHolder(DrivingSchoolRateAdapter adapter) {
        this.adapter = adapter;
    }
}
