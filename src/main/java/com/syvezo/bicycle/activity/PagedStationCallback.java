package com.syvezo.bicycle.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

/**
 * Appends one page of stations and shows the load-more footer while the pages come back full.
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

        List<BicycleStation> page = (List<BicycleStation>) content;
        activity.stations.addAll(page);
        activity.adapter.notifyDataSetChanged();

        // A full page of 20 keeps the footer, as more may follow; a shorter page is the last.
        if (page.size() >= 20) {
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
