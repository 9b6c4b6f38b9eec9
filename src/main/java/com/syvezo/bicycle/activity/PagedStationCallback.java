package com.syvezo.bicycle.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

/**
 * Appends one page of stations and shows the load-more footer while fewer than the server total
 * are loaded.
 */
class PagedStationCallback implements ResultCallback {

    private final ProgressDialog dialog;
    final BicycleActivity activity;

    PagedStationCallback(BicycleActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        // The dialog is null for page loads triggered from the footer.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Only after the first page does the footer show its more button again in place of the
        // loading indicator.
        if (activity.stations.size() > 0) {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }

        PagedResponse stationResponse = (PagedResponse) content;
        activity.stations.addAll(stationResponse.getResult());
        activity.adapter.notifyDataSetChanged();

        long totalNum = stationResponse.getPageParam().getTotalNum();
        // Example: 20 loaded of 45 in total keeps the footer; 45 of 45 removes it.
        if (activity.stations.size() < totalNum) {
            activity.addFooter();
        } else {
            activity.removeFooter();
        }
        activity.updateTimeLabel();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        if (dialog != null) {
            dialog.dismiss();
        }

        if (activity.stations.size() > 0) {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
