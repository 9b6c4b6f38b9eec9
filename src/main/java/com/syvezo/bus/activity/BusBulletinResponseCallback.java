/*
 * Handles the result of one bulletin page request by merging the page into the activity's
 * bulletins list, then updating the adapter, the pull-to-refresh view and the paging footer. The
 * page index given at construction decides whether the page replaces the list or extends it.
 */
package com.syvezo.bus.activity;

import android.view.View;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusBulletinResponseCallback implements ResultCallback {
    final BusBulletinActivity activity;

    private final int pageIndex;

    BusBulletinResponseCallback(final BusBulletinActivity activity, final int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(int statusCode, Object resp) {
        activity.refreshListView.onRefreshComplete();

        // When rows were already present, the loading indicator is swapped back for the "more"
        // text; onFailure does the same.
        if (activity.bulletins.size() > 0) {
            activity.moreText.setVisibility(View.VISIBLE);
            activity.loadLayout.setVisibility(View.GONE);
        }

        // A page index of zero or below counts as a fresh load, so the old rows are dropped before
        // the new page is added.
        if (this.pageIndex <= 0) {
            activity.bulletins.clear();
        }
        PagedResponse result = (PagedResponse) resp;

        activity.bulletins.addAll(result.getResult());
        activity.adapter.notifyDataSetChanged();

        long totalCount = result.getPageParam().getTotalNum();
        // The footer stays while fewer rows are held than the server total: with a total of 25,
        // holding 20 adds it and holding 25 removes it.
        if (activity.bulletins.size() < totalCount) {
            activity.addFooter();
        } else {
            activity.removeFooter();
        }

        if (activity.bulletins.size() <= 0) {
            CommonUtils.showLongToast("暂时无公告信息");
        }
    }

    @Override
    public void onFailure(int reasonCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.refreshListView.onRefreshComplete();

        if (activity.bulletins.size() > 0) {
            activity.moreText.setVisibility(View.VISIBLE);
            activity.loadLayout.setVisibility(View.GONE);
        }
    }
}
