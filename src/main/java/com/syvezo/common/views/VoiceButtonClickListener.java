/*
 * Shows the speech recognizer dialog it was given each time the view is clicked.
 */
package com.syvezo.common.views;

import android.view.View;

import com.iflytek.ui.RecognizerDialog;

/**
 * Opens the voice dialog of the button.
 */
class VoiceButtonClickListener implements View.OnClickListener {

    final VoiceInputButton button;
    private final RecognizerDialog dialog;

    VoiceButtonClickListener(VoiceInputButton button, RecognizerDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
