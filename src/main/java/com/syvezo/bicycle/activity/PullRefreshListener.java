/*
 * Pull-to-refresh handler that asks the list activity to refresh the status of every station. The
 * pull indicator stays until onRefreshComplete is called on the list, as StatusRefreshCallback
 * does.
 */
package com.syvezo.bicycle.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener<ListView> {

    final BicycleActivity activity;

    PullRefreshListener(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshAllBicycleStatus();
    }
}
