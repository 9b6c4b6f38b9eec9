/* Stand-in for the speech SDK's text-to-speech SynthesizerPlayer: plays no sound, records each text it is asked to speak (getLastText, getSpokenTexts) and reports the end to its listener. */
package com.iflytek.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SynthesizerPlayer {

    private static SynthesizerPlayer instance;

    private final List<String> spokenTexts = new ArrayList<String>();

    private SynthesizerPlayer() {
    }

    /** Creates the shared player; later calls return the same one. */
    public static synchronized SynthesizerPlayer createSynthesizerPlayer(Context context, String params) {
        if (instance == null) {
            instance = new SynthesizerPlayer();
        }
        return instance;
    }

    /** The player made by createSynthesizerPlayer, or null before it is made. */
    public static synchronized SynthesizerPlayer getSynthesizerPlayer() {
        return instance;
    }

    public void playText(String text, String params, SynthesizerPlayerListener listener) {
        synchronized (spokenTexts) {
            spokenTexts.add(text);
        }
        if (listener != null) {
            listener.onEnd(null);
        }
    }

    /** The last text passed to playText, or null if none was. */
    public String getLastText() {
        synchronized (spokenTexts) {
            return spokenTexts.isEmpty() ? null : spokenTexts.get(spokenTexts.size() - 1);
        }
    }

    /** Every text passed to playText, oldest first. */
    public List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<String>(spokenTexts);
        }
    }
}
