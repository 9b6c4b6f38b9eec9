/*
 * Turns a decoded barcode into display text, strips carriage returns, and returns the text to the
 * caller under "result" with RESULT_OK before finishing.
 */
package com.syvezo.kuaidi;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.syvezo.zxing.CaptureActivity;

public class KuaidiScanActivity extends CaptureActivity {

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		ParsedResult result = ResultParser.parseResult(rawResult);
		onScanSucceeded();
		Intent resultIntent = new Intent();
		// Only "\r" is removed, so any "\n" characters stay in the text.
		resultIntent.putExtra("result", result.getDisplayResult().replace("\r", ""));
		setResult(RESULT_OK, resultIntent);
		finish();
	}

}
