/*
 * On message 1 it starts a station search with the current text of the edit field, or clears the
 * result list when the field is empty. Other message codes are ignored.
 */
package com.syvezo.coach;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class SearchHandler extends Handler {
    final CoachStationInputActivity activity;
    SearchHandler(CoachStationInputActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // Reads the text when the message is handled, not when it was posted, so the
                // latest input is searched.
                String q = activity.searchEdit.getText().toString();
                if (!TextUtils.isEmpty(q)) {
                    try {
                        // Exceptions while starting the search are caught and ignored.
                        activity.search(q);
                    } catch (Exception e) {
                    }
                } else {
                    // 未输入的时候的清空list
                    activity.stations.clear();
                    // The adapter reads stations live, so this refresh shows the empty list.
                    activity.adapter.notifyDataSetChanged();
                }

                break;
        }
    }
}
