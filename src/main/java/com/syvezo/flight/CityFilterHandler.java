/*
 * Handler that, on message 1, re-reads the search box and either clears the matched cities or
 * refilters them by the lowercased text; other messages do nothing.
 */
package com.syvezo.flight;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class CityFilterHandler extends Handler {

    CityFilterHandler(FlightCityInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:
            String key = activity.searchEdit.getText().toString().toLowerCase();
            // Empty text clears the results directly, since filterCities with an empty key would
            // match every city by name.
            if (TextUtils.isEmpty(key)) {
                activity.matchedCities.clear();
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.filterCities(key);
            }
            break;
        default:
            break;
        }
    }

    final FlightCityInputActivity activity;

}
