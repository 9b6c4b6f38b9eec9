package com.syvezo.bicycle.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

/**
 * Pull-to-refresh callback that re-fetches live counts for stations already listed rather than
 * loading a new page.
 */
class PullRefreshListener implements l<ListView> {

    final BicycleActivity activity;

    PullRefreshListener(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e<ListView> refreshView) {
        activity.refreshAllBicycleStatus();
    }
}
