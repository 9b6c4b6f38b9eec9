package com.syvezo.zxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.syvezo.common.R;

/**
 * Barcode scanner: shows the camera preview and decodes its frames with zxing until one holds a
 * code, which goes to handleDecode. Subclasses decide what to do with the result.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private Camera camera;

	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera opens once the preview surface exists.
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		holder.addCallback(this);
		// Back from a pause with the surface still alive, surfaceCreated does not fire again, so
		// it is called here; camera == null stops a second open.
		if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
			surfaceCreated(holder);
		}
	}

	@Override
	protected void onPause() {
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
		closeCamera();
		super.onPause();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() returns null without a back camera; the next line then throws and
			// lands in the catch too.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			// no camera, or it is in use
			closeCamera();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
	}

	private void closeCamera() {
		if (camera != null) {
			// Cleared before release, so no frame reaches onPreviewFrame, whose getParameters
			// would fail on a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * Decodes one preview frame (the camera's default NV21 format, whose first plane is the
	 * luminance); a frame with no code is dropped and the next one is tried.
	 */
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The whole frame, unmirrored; only the first width*height bytes are read, e.g. 307200 of
		// the 460800 in a 640x480 NV21 frame.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		Result result;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return;
		} finally {
			// Runs on success and failure alike, so no reader state carries over to the next
			// frame.
			reader.reset();
		}
		// One code per scan: no more frames are decoded.
		camera.setPreviewCallback(null);
		// The thumbnail is half the frame each way, e.g. 320x240 from 640x480.
		Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
				source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
		// No further frame is decoded until the camera is reopened on a later resume.
		handleDecode(result, barcode);
	}

	/**
	 * Receives the decoded code and the frame it was found in.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
	}

	/**
	 * Beeps and vibrates to tell the user the code was read.
	 */
	protected void onScanSucceeded() {
		// Volume 100 is the maximum; vibrate needs the VIBRATE permission.
		new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
	}
}
