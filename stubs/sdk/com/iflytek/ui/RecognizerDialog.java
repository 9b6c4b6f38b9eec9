/* Stand-in for the speech SDK's RecognizerDialog: no microphone or dialog; show() hands the listener the text set for the run
   (system property "speech.text", empty by default) as one result, then ends without error. */
package com.iflytek.ui;

import android.content.Context;

import com.iflytek.speech.RecognizerResult;

import java.util.ArrayList;

public class RecognizerDialog {

    private String engine;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, String params) {
    }

    public void setEngine(String engine, String params, String grammar) {
        this.engine = engine;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener == null) {
            return;
        }
        ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
        results.add(new RecognizerResult(System.getProperty("speech.text", "")));
        listener.onResults(results, true);
        listener.onEnd(null);
    }
}
