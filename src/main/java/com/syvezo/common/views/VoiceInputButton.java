/*
 * An image button whose constructor builds one speech recognition dialog for the "poi" engine,
 * attaches a result listener that is given this button, and hands the dialog to its click
 * listener. setEditView stores the target text field; the fields are package-private so classes in
 * the same package can reach them.
 */
package com.syvezo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

public class VoiceInputButton extends ImageButton {

    RecognizerDialogListener listener;

    EditText editView;

    public VoiceInputButton(Context context) {
        this(context, null);
    }

    public VoiceInputButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = new VoiceRecognizerListener(this);
        RecognizerDialog rd = new RecognizerDialog(context,
                "appid=YOUR_APP_ID");
        rd.setEngine("poi", null, null);
        rd.setListener(listener);
        setOnClickListener(new VoiceButtonClickListener(this, rd));
    }

    public void setEditView(EditText editView) {
        this.editView = editView;
    }
}
