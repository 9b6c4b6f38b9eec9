package com.syvezo.common;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.iflytek.speech.SynthesizerPlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.ScreenObserver;

/**
 * The application: holds the map engine and starts what the whole app uses (image loader, speech
 * player, location updates, screen on/off events).
 */
public class WaybookApp extends Application {
	private static WaybookApp instance;

	public BMapManager mapManager;

	/** Whether the start-up's location updates and screen events still run. */
	private boolean running;

	public static WaybookApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This is set first. Until onCreate runs, getInstance returns null.
		instance = this;
		mapManager = new BMapManager(this);
		// Application.onCreate runs before any activity, so the map engine is ready before a map
		// screen opens.
		mapManager.init(CommonUtils.getMetaDataOrDefault(this, "BAIDU_MAP_KEY", ""), null);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		SynthesizerPlayer.createSynthesizerPlayer(this, "appid=YOUR_APP_ID");
		// The running flag makes later calls to start do nothing until onTerminate clears it.
		start();
	}

	/** Starts the location updates and screen events unless they run, as when the app is opened again. */
	public void start() {
		if (!running) {
			running = true;
			LocationHelper.getInstance().start();
			ScreenObserver.register(this);
		}
	}

	@Override
	public void onTerminate() {
		// MainActivity calls this on exit, and a host may call it again.
		if (running) {
			running = false;
			LocationHelper.getInstance().stop();
			ScreenObserver.unregister(this);
		}
		super.onTerminate();
	}
}
