/*
 * Keeps an advert API token current. A start fetches a server timestamp, and TimestampCallback
 * stores it and calls requestToken, which signs it with the app id and posts for a token.
 * TokenCallback passes the token to AdvertHttp and schedules run before the token expires. On
 * errors, both callbacks schedule run again after two seconds.
 */
package com.syvezo.advert.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.syvezo.advert.AdvertHttp;
import com.syvezo.auth.AuthUtil;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.net.http.model.TokenRequest;
import com.syvezo.common.net.http.model.TokenResponse;
import com.syvezo.common.utils.CommonUtils;

public class AdvertTokenService extends Service implements Runnable {
	private IBinder binder = new TokenBinder(this);
	long timestamp;
	boolean tokenReady = false;
	Handler handler = new Handler();
	private String appId;

	@Override
	public void onCreate() {
		super.onCreate();
		this.appId = CommonUtils.getMetaDataOrDefault(WaybookApp.getInstance(),
				"SYVEZO_APPID", "");
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		// The callbacks check handler for null, so any that arrive after destruction schedule
		// nothing.
		handler = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Clears any pending retry or renewal before starting a fresh request.
		handler.removeCallbacks(this);
		requestTimestamp();
		return START_STICKY;
	}

	@Override
	public void run() {
		requestTimestamp();
	}

	public void requestToken() {
		tokenReady = false;
		String url = AdvertHttp.buildUrl("token");
		String signature = AuthUtil.getAuthSign(timestamp, appId);
		AdvertHttp.postAsync(url,
				new TokenRequest(appId, timestamp, signature),
				new TokenCallback(this, TokenResponse.class));
	}

	public void requestTimestamp() {
		String url = AdvertHttp.buildUrl("timestamp");
		AdvertHttp.get(url, new TimestampCallback(this, JsonObject.class));
	}
}
