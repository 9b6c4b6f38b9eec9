/*
 * Gathers the recognised text of one speech session and writes it into the button's edit field
 * when the session ends.
 */
package com.syvezo.common.views;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

/**
 * Writes the recognised text into the button's edit field, replacing what was there, with the
 * cursor at the end.
 */
class VoiceRecognizerListener implements RecognizerDialogListener {

    final VoiceInputButton button;

    /**
     * One session may deliver several batches to onResults, so the text builds up here until
     * onEnd.
     */
    private StringBuilder text = new StringBuilder();

    VoiceRecognizerListener(VoiceInputButton button) {
        this.button = button;
    }

    @Override
    public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
        for (RecognizerResult result : results) {
            text.append(result.text);
        }
    }

    @Override
    public void onEnd(SpeechError error) {
        // An error, an empty result or a missing edit field leaves the text as it was; the buffer
        // is reset in every case, so the next session starts empty.
        if (error == null && button.editView != null && text.length() > 0) {
            button.editView.setText(text);
            button.editView.setSelection(text.length());
        }
        text = new StringBuilder();
    }
}
