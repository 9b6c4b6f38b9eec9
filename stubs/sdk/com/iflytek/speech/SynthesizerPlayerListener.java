/* Stand-in for the speech SDK's SynthesizerPlayerListener: told when a text has been "spoken" (error null). */
package com.iflytek.speech;

public interface SynthesizerPlayerListener {

    void onEnd(SpeechError error);
}
