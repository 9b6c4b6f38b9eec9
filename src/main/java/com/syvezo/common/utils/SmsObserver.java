/*
 * Reads the newest inbox message whenever the SMS store changes and posts its body to a handler.
 */
package com.syvezo.common.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.syvezo.common.model.SmsInfo;

/**
 * Watches the SMS store; on each change it hands the newest inbox message, as an SmsInfo in
 * Message.obj, to the handler.
 */
public class SmsObserver extends ContentObserver {

	private final ContentResolver resolver;

	private final Handler handler;

	public SmsObserver(ContentResolver resolver, Handler handler) {
		// The same handler dispatches onChange, so the query runs on that handler's thread.
		super(handler);
		this.resolver = resolver;
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Only the body column is read, newest first by date; an empty inbox sends nothing.
		Cursor cursor = resolver.query(Uri.parse("content://sms/inbox"), new String[] { "body" }, null, null,
				"date desc");
		// A null cursor from the query ends the call without a message.
		if (cursor == null) {
			return;
		}
		try {
			if (cursor.moveToFirst()) {
				SmsInfo smsInfo = new SmsInfo();
				smsInfo.smsBody = cursor.getString(cursor.getColumnIndex("body"));
				Message msg = handler.obtainMessage();
				msg.obj = smsInfo;
				handler.sendMessage(msg);
			}
		} finally {
			// Closing in finally releases the cursor even if reading the body throws.
			cursor.close();
		}
	}
}
