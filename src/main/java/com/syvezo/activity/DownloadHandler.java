package com.syvezo.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that a page starts on to the system, which picks an app that can take it.
 */
class DownloadHandler implements DownloadListener {
	final WebViewActivity activity;

	DownloadHandler(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Only the URL is passed on. The system picks an app for it, and startActivity throws
		// ActivityNotFoundException when no app can open it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
