package com.syvezo.common.views;

import android.view.View;

import com.iflytek.ui.RecognizerDialog;

/**
 * Opens the voice dialog.
 */
class VoiceButtonClickListener implements View.OnClickListener {
	final VoiceInputButton button;
	private final RecognizerDialog dialog;

	VoiceButtonClickListener(VoiceInputButton button, RecognizerDialog dialog) {
		this.button = button;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.show();
	}
}
