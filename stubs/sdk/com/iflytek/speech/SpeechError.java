/* Stand-in for the speech SDK's SpeechError, the error a recognition ends with (the stand-in dialog always ends with none). */
package com.iflytek.speech;

public class SpeechError {
}
