/*
 * Runs on the main thread and turns the worker's numbered messages into UI actions: 2 and 4 set
 * the status text, and 1 opens MainActivity and closes the splash; other numbers are ignored.
 */
package com.syvezo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class InitHandler extends Handler {
	final InitActivity activity;

	InitHandler(InitActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.startActivity(new Intent(activity.getApplication(), MainActivity.class));
			activity.finish();
			break;
		case 4:
			activity.statusView.setText(R.string.message_auto_login_begin);
			break;
		case 2:
			activity.statusView.setText(R.string.background_starting);
			break;
		}
	}
	
}
