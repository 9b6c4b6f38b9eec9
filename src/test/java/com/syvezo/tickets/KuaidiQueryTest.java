/*
 * Tests the parcel lookup screen. Its web view loads the tracking page, and a progress bar follows
 * the page's load progress. The scan button opens a barcode scanner whose camera preview frames
 * are fed in by hand. When a frame holds a readable Code 128 code, the scanner finishes with the
 * number, and the query screen writes it into the page's number field through a javascript: URL.
 * The get helper fetches a page body to check what the stub server serves.
 */
package com.syvezo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.syvezo.kuaidi.KuaidiQueryActivity;
import com.syvezo.kuaidi.KuaidiScanActivity;
import com.syvezo.kuaidi.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class KuaidiQueryTest extends TicketTestSupport {

	/**
	 * Reads the whole response body as UTF-8 text. Try-with-resources closes the stream.
	 */
	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A camera preview frame (NV21) showing the code as a Code 128 barcode. */
	private static byte[] frame(Camera.Size size, String code) throws Exception {
		// NV21 stores a full-size luminance plane followed by interleaved chroma at half that
		// size. A 640x480 preview therefore needs 640*480*3/2 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Luminance is set to white and chroma to the neutral 0x80, so the frame starts as plain
		// white.
		Arrays.fill(frame, 0, size.width * size.height, (byte) 0xff);
		Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
		// The barcode is 80 pixels narrower than the frame and a third of its height, leaving a
		// blank margin around it.
		BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, size.width - 80, size.height / 3);
		// These offsets centre the code. Each set module is then drawn as black luminance at its
		// row-major index in the Y plane.
		int left = (size.width - bars.getWidth()) / 2;
		int top = (size.height - bars.getHeight()) / 2;
		for (int y = 0; y < bars.getHeight(); y++) {
			for (int x = 0; x < bars.getWidth(); x++) {
				if (bars.get(x, y)) {
					frame[(top + y) * size.width + left + x] = 0;
				}
			}
		}
		return frame;
	}

	@Test
	public void pageWithProgressAndAScannedNumberGoesIntoIt() throws Exception {
		KuaidiQueryActivity query = Robolectric.buildActivity(KuaidiQueryActivity.class).setup().get();
		WebView web = (WebView) query.findViewById(R.id.webview);
		assertEquals("http://m.kuaidi100.com/index_all.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("id=\"kuaidiNum\""));
		ProgressBar progress = (ProgressBar) query.findViewById(R.id.progress);
		// Progress below 100 keeps the bar visible at that value, and 100 hides it.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, progress.getVisibility());

		query.findViewById(R.id.kuaidi_scan_btn).performClick();
		KuaidiScanActivity scan = opened(query, KuaidiScanActivity.class);
		SurfaceView preview = (SurfaceView) scan.findViewById(com.syvezo.common.R.id.preview_view);
		// The fake holder never reports a surface itself, so each registered callback is told
		// directly that the preview surface exists.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// The private camera field is read by reflection to learn the preview size and to deliver
		// frames to it.
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// a frame without a code is passed over
		shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		assertFalse(scan.isFinishing());
		// A centred Code 128 frame is decoded, so the scanner finishes with RESULT_OK.
		shadowOf(camera).invokePreviewCallback(frame(size, "YT1234567890"));
		assertTrue(scan.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

		// The scanner's result is handed back to the query screen as its activity result, which
		// loads the javascript: URL filling in the number.
		shadowOf(query).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
		assertEquals("javascript:$('#kuaidiNum').val(\"YT1234567890\");", shadowOf(web).getLastLoadedUrl());
		// the page's lookup for that number
		assertTrue(get("http://m.kuaidi100.com/query/YT1234567890").contains("圆通速递"));
	}
}
