/*
 * Receives the route-plan widget's request to jump to offline-data download; the callback does
 * nothing, so no download screen opens.
 */
package com.syvezo.poi;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class OfflineDownloadJumpListener implements RoutePlanObserver.IJumpToDownloadListener {
	private final BNavigatorActivity activity;

	OfflineDownloadJumpListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {
	}
}
