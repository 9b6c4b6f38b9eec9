/*
 * Loads a parcel-tracking web page into a WebView with JavaScript turned on, and writes text
 * returned from a scan into that page's tracking-number field. onCreate must run before any result
 * arrives, because onActivityResult uses the webView that onCreate assigns.
 */
package com.syvezo.kuaidi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

public class KuaidiQueryActivity extends Activity {
	
	WebView webView;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled scan leaves the page untouched. The text is
		// read from the "result" extra, which is the key KuaidiScanActivity uses.
		if(resultCode == RESULT_OK) {
			String result = data.getStringExtra("result");
			// the scanned text is quoted as a JavaScript string literal
			webView.loadUrl("javascript:$('#kuaidiNum').val(" + JSONObject.quote(result) + ");");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuaidi_query);
		
		webView = (WebView) findViewById(R.id.webview);
		WebSettings ws =webView.getSettings();  
		ws.setJavaScriptEnabled(true);
		webView.setInitialScale(100);
		webView.setWebChromeClient(new KuaidiChromeClient(this));
		// The jQuery call in onActivityResult expects this page to have an element with id
		// kuaidiNum.
		webView.loadUrl("http://m.kuaidi100.com/index_all.html");
		
		View scanView = findViewById(R.id.kuaidi_scan_btn);
		scanView.setOnClickListener(new ScanButtonListener(this));
	}

}
