/*
 * Keeps a REST access token current from a background service. onStartCommand starts a chain:
 * requestTimestamp fetches a server timestamp, TimestampCallback stores it and calls requestToken,
 * and TokenCallback hands the token to RestClient and posts run() shortly before expiry, which
 * starts the chain again. If either request fails, run() is reposted after 2000 ms, so the chain
 * keeps retrying until the service is destroyed. All scheduling goes through the one handler, with
 * the service itself as the Runnable.
 */
package com.syvezo.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.syvezo.auth.AuthUtil;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.net.http.model.TokenRequest;
import com.syvezo.common.net.http.model.TokenResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.RegionManager;

public class RestTokenService extends Service implements Runnable {

	private String appId;

	private IBinder binder = new ServiceBinder(this);

	Handler handler = new Handler();

	/**
	 * False from the start of each token request until TokenCallback receives a token.
	 */
	boolean tokenValid = false;

	long timestamp;

	private boolean destroyed = false;

	public RestTokenService() {
		super();
	}

	public boolean isTokenValid() {
		return tokenValid;
	}

	public void requestTimestamp() {
		String url = RestClient.buildUrl(
				RegionManager.getInstance().getServerAddress("bus", 0),
				"timestamp");
		RestClient.get(url, new TimestampCallback(this, JsonObject.class));
	}

	public void requestToken() {
		tokenValid = false;
		String url = RestClient.buildUrl(
				RegionManager.getInstance().getServerAddress("bus", 0),
				"token");
		// The signature needs the server timestamp, so this must run after TimestampCallback has
		// stored it.
		String authSign = AuthUtil.getAuthSign(timestamp, appId);
		TokenRequest tokenRequest = new TokenRequest(appId, timestamp, authSign);

		RestClient.post(url, tokenRequest, new TokenCallback(this, TokenResponse.class));
	}

	@Override
	public IBinder onBind(Intent intent) {

		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appId = CommonUtils.getMetaDataOrDefault(WaybookApp.getInstance(), "SYVEZO_APPID", "");
	}

	@Override
	public void onDestroy() {
		// Pending retries are removed and the service is marked destroyed; a callback arriving
		// after this may still post, but run() then does nothing.
		handler.removeCallbacks(this);
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removes any pending retry or refresh first, so that a restart does not leave two chains
		// running.
		handler.removeCallbacks(this);
		requestTimestamp();
		return Service.START_STICKY;
	}

	@Override
	public void run() {
		if (destroyed) {
			return;
		}
		requestTimestamp();
	}

}
