/* Stand-in for the Baidu navigation SDK's BNavigatorTTSPlayer: holds the speech player listener the navigator
 * speaks its guidance through. */
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {

	private static IBNTTSPlayerListener listener;

	private BNavigatorTTSPlayer() {
	}

	public static synchronized void setTTSPlayerListener(IBNTTSPlayerListener ttsListener) {
		listener = ttsListener;
	}

	/** Says the text through the listener set; 0 when said, -1 when no listener is set. */
	public static synchronized int playTTSText(String text, int mode) {
		return listener == null ? -1 : listener.playTTSText(text, mode);
	}
}
