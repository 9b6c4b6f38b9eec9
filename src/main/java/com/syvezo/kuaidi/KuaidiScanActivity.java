package com.syvezo.kuaidi;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.a.a.a.q;
import com.google.a.a.a.u_2;
import com.google.a.l;
import com.syvezo.zxing.CaptureActivity;

public class KuaidiScanActivity extends CaptureActivity {

	@Override
	public void handleDecode(l rawResult, Bitmap barcode) {
		q result = u_2.b(rawResult);
		onScanSucceeded();
		Intent resultIntent = new Intent();
		// Carriage returns are stripped so the value placed in the page's input field holds no
		// stray line breaks.
		resultIntent.putExtra("result", result.a().replace("\r", ""));
		setResult(RESULT_OK, resultIntent);
		finish();
	}

}
