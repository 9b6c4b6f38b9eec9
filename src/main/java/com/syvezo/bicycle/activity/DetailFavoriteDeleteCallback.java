/*
 * Counterpart of the create callback for removal. On success it closes the progress dialog, shows
 * a toast, stores false in the favorite button's tag and restores the plain favorite label. On
 * failure it only shows the message as a toast and closes the dialog.
 */
package com.syvezo.bicycle.activity;

import com.syvezo.bicycle.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class DetailFavoriteDeleteCallback implements ResultCallback {

    final BicycleDetailActivity activity;

    DetailFavoriteDeleteCallback(BicycleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bicycle_favorite_delete);
        activity.favoriteButton.setTag(false);
        activity.favoriteButton.setText(R.string.bicycle_favorite);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
