/*
 * Chrome client that holds the web-view activity but only hands progress changes on to the default
 * handling.
 */
package com.syvezo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	ProgressWebChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
