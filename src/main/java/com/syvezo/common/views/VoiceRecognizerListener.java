package com.syvezo.common.views;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

/**
 * Writes the recognised text into the button's edit field.
 */
class VoiceRecognizerListener implements RecognizerDialogListener {
	final VoiceInputButton button;

	VoiceRecognizerListener(VoiceInputButton button) {
		this.button = button;
	}

	public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
		if (button.editView == null) {
			return;
		}
		StringBuilder text = new StringBuilder();
		for (RecognizerResult result : results) {
			text.append(result.text);
		}
		button.editView.setText(text);
		button.editView.setSelection(button.editView.length());
	}

	public void onEnd(SpeechError error) {
	}
}
