/* Stand-in for the Baidu navigation SDK's IBNTTSPlayerListener: the speech player the navigator talks to. */
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {

	int getTTSState();

	void phoneCalling();

	void phoneHangUp();

	int playTTSText(String text, int mode);
}
