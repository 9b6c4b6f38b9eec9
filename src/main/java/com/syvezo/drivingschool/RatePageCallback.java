/*
 * Applies a loaded page of ratings to the activity: it ends the pull-to-refresh spinner, replaces
 * the shared rates list with the page's result and tells the adapter to redraw.
 */
package com.syvezo.drivingschool;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class RatePageCallback implements ResultCallback {

    RatePageCallback(DrivingSchoolRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
        // The refresh is ended first on both the success and failure paths, so the spinner is
        // released whatever the reply.
        activity.listView.onRefreshComplete();
        @SuppressWarnings("unchecked")
        PagedResponse<DrivingSchoolRate> response = (PagedResponse<DrivingSchoolRate>) data;
        List<DrivingSchoolRate> rates = response.getResult();
        // The list is cleared even when the result is null, so a page with no result leaves the
        // list empty instead of keeping old rows.
        activity.rates.clear();
        if (rates != null) {
            activity.rates.addAll(rates);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.listView.onRefreshComplete();
        CommonUtils.showShortToast(msg);
    }

    final DrivingSchoolRateActivity activity;

}
