/*
 * Ends a request to save a favorite. Both outcomes dismiss the setting screen's progress dialog;
 * success shows a fixed confirmation toast and failure shows the returned message. The screen
 * stays open in both cases.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusFavoriteCreateCallback implements ResultCallback {
    final BusFavoriteSettingActivity activity;

    BusFavoriteCreateCallback(final BusFavoriteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object resp) {
        activity.progressDialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bus_favorite_create);
    }

    @Override
    public void onFailure(int reasonCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
