/*
 * Pull-to-refresh listener that reloads the ratings by calling the activity's loadRates each time
 * the list is pulled; the refreshView argument is not used.
 */
package com.syvezo.drivingschool;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class RateRefreshListener implements OnRefreshListener<ListView> {

    RateRefreshListener(DrivingSchoolRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRates();
    }

    final DrivingSchoolRateActivity activity;

}
