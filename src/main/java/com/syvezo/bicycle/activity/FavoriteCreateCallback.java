/*
 * Completes an add-favorite request from a list row. On success it closes the progress dialog,
 * shows a toast and stores true in the row button's tag, so the next click from
 * FavoriteClickListener offers removal. It also relabels the button in green text. On failure it
 * shows the message as a toast and closes the dialog, leaving the button unchanged.
 */
package com.syvezo.bicycle.activity;

import android.app.ProgressDialog;
import android.widget.Button;

import com.syvezo.bicycle.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class FavoriteCreateCallback implements ResultCallback {

    private final ProgressDialog dialog;
    private final Button button;
    final BicycleActivity activity;

    FavoriteCreateCallback(BicycleActivity activity, ProgressDialog dialog, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        dialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bicycle_favorite_create);
        button.setTag(true);
        button.setText(R.string.bicycle_already_favorite);
        button.setTextColor(activity.getResources().getColor(R.color.green_text));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        dialog.dismiss();
    }
}
