/*
 * Completes an add-favorite request from the detail screen. On success it closes the progress
 * dialog, shows a toast and switches the shared favorite button to its cancel label, with tag true
 * recording that the station is now a favorite. On failure it shows the message as a toast and
 * leaves the button as it was.
 */
package com.syvezo.bicycle.activity;

import com.syvezo.bicycle.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class DetailFavoriteCreateCallback implements ResultCallback {

    final BicycleDetailActivity activity;

    DetailFavoriteCreateCallback(BicycleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bicycle_favorite_create);
        activity.favoriteButton.setTag(true);
        activity.favoriteButton.setText(R.string.bicycle_favorite_cancel);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
