/*
 * Completes a remove-favorite request from a list row. On success it closes the progress dialog,
 * shows a toast and stores false in the button's tag, so the next click adds the favorite again.
 * It also restores the plain label in black text. On failure it shows the message as a toast and
 * closes the dialog, leaving the button in its favorite state.
 */
package com.syvezo.bicycle.activity;

import android.app.ProgressDialog;
import android.widget.Button;

import com.syvezo.bicycle.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class FavoriteDeleteCallback implements ResultCallback {

    private final ProgressDialog dialog;
    private final Button button;
    final BicycleActivity activity;

    FavoriteDeleteCallback(BicycleActivity activity, ProgressDialog dialog, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        dialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bicycle_favorite_delete);
        button.setTag(false);
        button.setText(R.string.bicycle_favorite);
        button.setTextColor(activity.getResources().getColor(R.color.black_text));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        dialog.dismiss();
    }
}
