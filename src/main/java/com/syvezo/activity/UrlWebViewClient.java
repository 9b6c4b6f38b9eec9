/*
 * Web-view client that handles each link itself by loading it in the same view. The held activity
 * is not used.
 */
package com.syvezo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {

	final WebViewActivity activity;

	UrlWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);// 所有链接都在当前 webView 中加载
		// Returning true tells the WebView the URL is already handled.
		return true;
	}
}
