/*
 * Caches one result row's name, description and arrow views, so recycled rows rebind without new
 * lookups.
 */
package com.syvezo.common.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
    TextView nameView;
    TextView descView;
    ImageView arrowView;
    final SearchResultAdapter adapter;

    SearchResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
