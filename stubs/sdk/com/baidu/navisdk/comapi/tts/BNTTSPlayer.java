/* Stand-in for the Baidu navigation SDK's BNTTSPlayer (a speech engine): records the texts it is asked to say. */
package com.baidu.navisdk.comapi.tts;

import java.util.ArrayList;
import java.util.List;

public class BNTTSPlayer {

	private static final List<String> played = new ArrayList<String>();

	private BNTTSPlayer() {
	}

	/** Always 0: idle. */
	public static int getTTSState() {
		return 0;
	}

	/** Records the text; returns 0. */
	public static synchronized int playTTSText(String text, int mode) {
		played.add(text);
		return 0;
	}

	/** The texts asked for so far, oldest first. */
	public static synchronized List<String> getPlayedTexts() {
		return new ArrayList<String>(played);
	}

	/** The last text asked for, or null. */
	public static synchronized String getLastText() {
		return played.isEmpty() ? null : played.get(played.size() - 1);
	}
}
