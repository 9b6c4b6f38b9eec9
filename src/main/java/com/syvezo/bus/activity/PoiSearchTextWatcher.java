package com.syvezo.bus.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Starts the place search a moment after the user stops typing: each change replaces the pending
 * search message.
 */
class PoiSearchTextWatcher implements TextWatcher {

    /** Delay of the search after the last change, in milliseconds. */
    static final int SEARCH_DELAY = 300;

    final RouteSearchPoiActivity activity;

    PoiSearchTextWatcher(RouteSearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the pending message first means a burst of typing runs one search, 300 ms after
        // the last change. The activity's handler must run the search for message 1.
        activity.handler.removeMessages(1);
        activity.handler.sendEmptyMessageDelayed(1, SEARCH_DELAY);
    }
}
