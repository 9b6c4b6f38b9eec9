/*
 * Hands the bound token service to InitActivity. On connect it casts the binder to ServiceBinder
 * and stores its service in tokenService, which run() polls. On disconnect it clears the field, so
 * polling waits again.
 */
package com.syvezo.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.syvezo.common.service.ServiceBinder;

class TokenServiceConnection implements ServiceConnection {
	final InitActivity activity;

	TokenServiceConnection(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.tokenService =  ((ServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		activity.tokenService =  null;
	}
	
}
