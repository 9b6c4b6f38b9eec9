/*
 * Shows one web page in a WebView, taking its header text from the "title" extra and its address
 * from the "url" extra. Either step is skipped when its extra is empty, so no page loads without a
 * url.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvezo.R;

public class WebViewActivity extends Activity {
	protected TextView titleView;
	protected WebView webView;
	
	/**
	 * Takes a View so it can serve as a click handler, and acts like the back key.
	 */
	public void back(View v){
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first and closes the screen only when there is none
		// left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		titleView = (TextView) findViewById(R.id.home_bar_title);
		webView = (WebView) findViewById(R.id.web_view);
		// JavaScript and zoom are on; a wide viewport with overview mode lets pages fit the screen
		// width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setDownloadListener(new DownloadHandler(this));

		String title = getIntent().getStringExtra("title");
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
		
		String pageUrl = getIntent().getStringExtra("url");
		if(!TextUtils.isEmpty(pageUrl)){
			webView.loadUrl(pageUrl);			
		}
	}
}
