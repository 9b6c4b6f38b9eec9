/*
 * Runs a station search when it receives message code 1. It reads the search box in lowercase, and
 * either empties the station list and refreshes the adapter for a blank key or hands the key to
 * filterStations. Other codes do nothing.
 */
package com.syvezo.train;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class StationSearchHandler extends Handler {
    final TrainStationInputActivity activity;

    StationSearchHandler(TrainStationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String searchKey = activity.searchEdit.getText().toString().toLowerCase();
                if (TextUtils.isEmpty(searchKey)) {
                    activity.stations.clear();
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.filterStations(searchKey);
                }
                break;
        }
    }
}
