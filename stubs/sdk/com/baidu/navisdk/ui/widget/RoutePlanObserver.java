/* Stand-in for the Baidu navigation SDK's RoutePlanObserver (route-planning UI): keeps its activity and its
 * offline-data listener; shows nothing. */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {

	public interface IJumpToDownloadListener {

		void onJumpToDownloadOfflineData();
	}

	private final Activity activity;
	private final IJumpToDownloadListener downloadListener;

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener downloadListener) {
		this.activity = activity;
		this.downloadListener = downloadListener;
	}
}
