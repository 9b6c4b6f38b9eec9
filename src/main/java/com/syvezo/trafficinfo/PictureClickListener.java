/*
 * Opens the full-screen picture viewer when the detail image is tapped. It does so only after a
 * detail has loaded with at least one file; otherwise the tap does nothing.
 */
package com.syvezo.trafficinfo;

import android.content.Intent;
import android.view.View;

class PictureClickListener implements View.OnClickListener {
	final TrafficInfoDetailActivity activity;

	PictureClickListener(TrafficInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.trafficInfo != null
				&& activity.trafficInfo.getFiles() != null
				&& activity.trafficInfo.getFiles().size() >= 1) {
			// Collects every file URL in list order and passes them under the "pics" extra, which
			// the viewer reads back.
			String[] picUrls = new String[activity.trafficInfo.getFiles()
					.size()];
			for (int i = 0; i < picUrls.length; i++) {
				picUrls[i] = activity.trafficInfo.getFiles().get(i).getFileUrl();
			}
			Intent intent = new Intent(activity,
					TrafficInfoPictureActivity.class);
			intent.putExtra("pics", picUrls);
			activity.startActivity(intent);
		} else {
			return;
		}
	}
}
