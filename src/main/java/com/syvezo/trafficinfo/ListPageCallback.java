/*
 * Merges one page of list results into the activity's shared trafficInfos list. It ends the
 * pull-to-refresh animation, and if the list already has rows it switches the footer from spinner
 * back to load-more text. It then replaces or extends the list and shows or hides the footer by
 * comparing the list size to the reported total.
 */
package com.syvezo.trafficinfo;

import android.view.View;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class ListPageCallback implements ResultCallback {
	final TrafficInfoActivity activity;
	private final int position;

	ListPageCallback(TrafficInfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onSuccess(int code, Object result) {
		activity.pullRefreshList.onRefreshComplete();

		if (activity.trafficInfos.size() > 0) {
			activity.loadMoreText.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
		}
		// A start of zero or less marks a refresh, so earlier rows are dropped before the new page
		// is added.
		if (position <= 0) {
			activity.trafficInfos.clear();
		}

		@SuppressWarnings("unchecked")
		PagedResponse<TrafficInfo> pagedTrafficInfos = (PagedResponse<TrafficInfo>) result;
		activity.trafficInfos.addAll(pagedTrafficInfos.getResult());
		activity.adapter.notifyDataSetChanged();
		// A null total counts as 0, which hides the footer; with 40 rows of a total of 57, the
		// footer stays.
		long totalNum = pagedTrafficInfos.getPageParam().getTotalNum() == null ? 0
				: pagedTrafficInfos.getPageParam().getTotalNum();
		if (activity.trafficInfos.size() < totalNum) {
			// 有更多，显示加载更多
			activity.showFooter();
		} else {
			activity.hideFooter();
		}
	}

	@Override
	public void onFailure(int code, String error) {
		CommonUtils.showShortToast(error);

		activity.pullRefreshList.onRefreshComplete();

		if (activity.trafficInfos.size() > 0) {
			activity.loadMoreText.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}
}
