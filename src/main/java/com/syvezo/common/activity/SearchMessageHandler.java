/*
 * Runs a keyword POI search when message 1 reaches this handler. An empty search box clears the
 * shared result list and redraws it. Otherwise the progress bar is shown and a search scoped to a
 * city is started.
 */
package com.syvezo.common.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class SearchMessageHandler extends Handler {
    final PoiSearchActivity activity;

    SearchMessageHandler(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String keyword = activity.searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing here removes stale matches as soon as the box is emptied.
                    activity.poiList.clear();
                    activity.resultAdapter.notifyDataSetChanged();
                    return;
                }
                // PoiSearchResultListener hides the bar again when the results arrive.
                activity.progressBar.setVisibility(View.VISIBLE);

                // The city comes from the activity's keyword searcher.
                activity.geocoder.poiSearchInCity(activity.keywordSearcher.getCity(), keyword);
                break;
        }
    }
}
