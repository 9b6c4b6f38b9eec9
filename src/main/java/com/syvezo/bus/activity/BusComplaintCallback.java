/*
 * Ends a complaint submission. Both outcomes dismiss the progress dialog; success closes the edit
 * screen, while failure shows the returned message and leaves the screen open.
 */
package com.syvezo.bus.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusComplaintCallback implements ResultCallback {
    final BusComplaintEditActivity activity;

    BusComplaintCallback(final BusComplaintEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object resp) {
        activity.progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(int reasonCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
