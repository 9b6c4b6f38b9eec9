/*
 * Keeps TaxiPublishActivity's tipCount in step with its tip edit field after every change, and
 * enables the minus button only while the tip is above zero.
 */
package com.syvezo.taxi.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {

    final TaxiPublishActivity activity;

    PriceTextWatcher(TaxiPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = activity.tipCountEdit.getText().toString().toString();
        if (! TextUtils.isEmpty(value)) {
            activity.tipCount = Integer.valueOf(value);
        } else {
            activity.tipCount = 0;
            activity.tipCountEdit.setText(String.valueOf(activity.tipCount));
        }
        if (activity.tipCount > 0) {
            activity.minusTipButton.setEnabled(true);
        } else {
            activity.minusTipButton.setEnabled(false);
        }
    }
}
