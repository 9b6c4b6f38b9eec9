/*
 * Bridges the navigation SDK's speech callbacks to BNTTSPlayer, passing state queries and text
 * playback straight through and returning its results; the phone-call start and hang-up callbacks
 * do nothing.
 */
package com.syvezo.poi;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class TtsPlayerListener implements IBNTTSPlayerListener {
	private final BNavigatorActivity activity;

	TtsPlayerListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	@Override
	public void phoneCalling() {
	}

	@Override
	public void phoneHangUp() {
	}

	@Override
	public int playTTSText(String text, int mode) {
		return BNTTSPlayer.playTTSText(text, mode);
	}
}
