package com.syvezo.kuaidi;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page's loading progress in the screen's progress bar, hidden once the page is loaded.
 */
class KuaidiChromeClient extends WebChromeClient {

	final KuaidiQueryActivity activity;

	KuaidiChromeClient(KuaidiQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress);
		progressBar.setProgress(newProgress);
		// The bar shows below 100 and is gone at 100, so a later load that starts over shows it
		// again.
		progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}
}
