/*
 * Runs advert tasks on the IntentService worker thread. The two static starters send an intent
 * whose "param" extra names the task. onHandleIntent maps "updateAdverts" to
 * AdvertApi.fetchAdverts and "uploadDevice" to AdvertApi.registerDevice.
 */
package com.syvezo.advert.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.syvezo.advert.AdvertApi;

public class UpdateAdvertDataService extends IntentService {
	public UpdateAdvertDataService() {
		super("UpdateAdvertDataService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	public static void startUpdateAdverts(Context context) {
		Intent intent = new Intent(context.getApplicationContext(),
				UpdateAdvertDataService.class);
		intent.putExtra("param", "updateAdverts");
		context.startService(intent);
	}
	public static void startUploadDevice(Context context) {
		Intent intent = new Intent(context.getApplicationContext(),
				UpdateAdvertDataService.class);
		intent.putExtra("param", "uploadDevice");
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The intent must carry extras with a param string; any other value does nothing.
		String param = intent.getExtras().getString("param");
		if (param.equals("updateAdverts")) {
			AdvertApi.fetchAdverts();
		} else if(param.equals("uploadDevice")){
			AdvertApi.registerDevice();
		}
	}
}
