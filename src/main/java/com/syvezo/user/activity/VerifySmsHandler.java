/*
 * Fills the code field from an incoming SMS, but only when the body contains the expected keyword.
 * The first run of digits becomes the code, so a body reading code 4821, valid 5 minutes yields
 * 4821, while any earlier digits would win instead.
 */
package com.syvezo.user.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.common.model.SmsInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VerifySmsHandler extends Handler {

	final VerifyActivity activity;

	VerifySmsHandler(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SmsInfo smsInfo = (SmsInfo) msg.obj;
		if (smsInfo.smsBody.contains("waybook")) {
			Pattern patternObj = Pattern.compile("\\d+");
			Matcher matcher = patternObj.matcher(smsInfo.smsBody);
			if (matcher.find()) {
				String code = matcher.group();
				activity.codeEditText.setText(code);
			}
		}
	}
}
