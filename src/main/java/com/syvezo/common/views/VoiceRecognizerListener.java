package com.syvezo.common.views;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

/**
 * Writes the recognised text into the button's input box, if one is set.
 */
class VoiceRecognizerListener implements RecognizerDialogListener {

    final VoiceInputButton button;

    VoiceRecognizerListener(VoiceInputButton button) {
        this.button = button;
    }

    @Override
    public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
        if (button.editView == null) {
            return;
        }
        for (RecognizerResult result : results) {
            button.editView.append(result.text);
        }
    }

    @Override
    public void onEnd(SpeechError error) {
    }
}
