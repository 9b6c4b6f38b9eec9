/*
 * Ends a request to delete favorites on the store fragment. Both outcomes dismiss its progress
 * dialog; success shows a fixed confirmation toast and failure shows the returned message.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusStoreDeleteCallback implements ResultCallback {
    final BusStoreFragment fragment;

    BusStoreDeleteCallback(final BusStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Object resp) {
        fragment.progressDialog.dismiss();
        CommonUtils.showShortToast(R.string.toast_bus_favorite_delete);
    }

    @Override
    public void onFailure(int reasonCode, String msg) {
        CommonUtils.showShortToast(msg);
        fragment.progressDialog.dismiss();
    }
}
