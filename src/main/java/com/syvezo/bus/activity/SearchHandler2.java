/*
 * Runs a line search on the main thread when message 1 arrives, reading the activity's current
 * search text. Empty text clears the result list and refreshes its adapter. Otherwise the progress
 * bar is shown and search is called. Other message codes are ignored.
 */
package com.syvezo.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class SearchHandler2 extends Handler {
    final BusLineSearchActivity activity;

    SearchHandler2(BusLineSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String input = activity.searchEdit.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    activity.lines.clear();
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.search(input);
                }
                break;
        }
    }
}
