/*
 * Shows a splash screen while a worker thread prepares the app, then opens the main screen.
 * onCreate starts the application, binds the token service through TokenServiceConnection and runs
 * run() on a new thread. run() loads server settings and, if the region needs a token, waits for a
 * valid one. It then starts data updates and optional auto login, and holds the splash for at
 * least splashDelay milliseconds. The worker never touches views; it posts numbered messages to
 * InitHandler, and the connection callback fills tokenService for run() to poll.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.syvezo.R;
import com.syvezo.advert.AdvertImageView;
import com.syvezo.advert.service.AdvertTokenService;
import com.syvezo.advert.service.UpdateAdvertDataService;
import com.syvezo.bicycle.service.UpdateBicycleDataService;
import com.syvezo.bus.service.UpdateBusDataService;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.service.RestTokenService;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.user.utils.UserManager;

import java.util.Date;

public class InitActivity extends Activity implements Runnable {
	private RegionManager appConfig;
	private UserManager userManager;
	private SettingsStore locationHelper;
	private int splashDelay;

	/**
	 * Built during construction on the main thread, so its messages are handled there; this is how
	 * run() reaches the UI from its worker thread.
	 */
	private Handler handler = new InitHandler(this);
	private ServiceConnection serviceConnection;

	RestTokenService tokenService;
	TextView statusView;

	private void refreshConfig() {
		appConfig.loadServer(new InitConfigCallback(this));
	}

	private void autoLogin() {
		String username = locationHelper.getUsername();
		String password = locationHelper.getPassword();
		userManager.login(username, password, new InitLoginCallback(this));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WaybookApp.getInstance().start();
		setContentView(R.layout.init);
		statusView = (TextView) findViewById(R.id.init_status);
		AdvertImageView advertImageView = (AdvertImageView) findViewById(R.id.init_image);
		// The splash lasts at least 3000 ms, longer if the advert asks for more; an advert time of
		// 5000 gives 5000, one of 1000 gives 3000.
		splashDelay = Math.max(3000, advertImageView.getAdvertShowTime());

		appConfig = RegionManager.getInstance();
		userManager = UserManager.getInstance();
		locationHelper = SettingsStore.getInstance();

		Intent tokenIntent = new Intent(this, RestTokenService.class);
		serviceConnection = new TokenServiceConnection(this);
		bindService(tokenIntent, serviceConnection, BIND_AUTO_CREATE);
		startService(new Intent(this, AdvertTokenService.class));

		new Thread(this).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so the default key handling, including back, does
		// not run while the splash is shown.
		return false;
	}

	@Override
	public void run() {
		Date currentTime = new Date();
		long startTime = currentTime.getTime();
		try {
			// 2: background work started
			handler.sendEmptyMessage(2);

			refreshConfig();
			if (appConfig.isUseToken()) {
				// Started as well as bound, so the service keeps running after onDestroy unbinds
				// it.
				startService(new Intent(this, RestTokenService.class));
				currentTime = new Date();
				long starttime = currentTime.getTime();
				// the service binding completes asynchronously, so the service may still be null here
				while ((tokenService == null || !tokenService.isTokenValid()) && (new Date().getTime() - starttime < 10 * 1000)) {
					Thread.sleep(500);
				}
				// After about 10 seconds of polling every 500 ms without a valid token, this
				// exception skips every remaining step and goes straight to message 1.
				if (tokenService == null || !tokenService.isTokenValid()) {
					throw new Exception("token failed");
				}
			}
			UpdateBusDataService.startUpdate(this);
			if (locationHelper.getAutoLogin()) {
				// 4: auto login started
				handler.sendEmptyMessage(4);
				autoLogin();
			}
			if (userManager.isLoggedIn()) {
				UpdateBusDataService.startUserUpdate(this);
				UpdateBicycleDataService.startUpdate(this);
			}
			UpdateAdvertDataService.startUpdateAdverts(this);
			UpdateAdvertDataService.startUploadDevice(this);
			// Pads the run to splashDelay counted from the start: with 3000 ms and work done at
			// 1200 ms, checks near 1700, 2200 and 2700 ms sleep again and the one near 3200 ms
			// ends the wait.
			while ((new Date().getTime() - startTime) < splashDelay) {
				Thread.sleep(500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 1: background work completed
		handler.sendEmptyMessage(1);
	}
}
