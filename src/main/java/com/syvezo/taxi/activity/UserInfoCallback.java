/*
 * Casts the result to TaxiUserInfo and passes it to TaxiTrackActivity.updateDriverInfo; failures
 * are ignored, which leaves the shown driver info as it was.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.model.TaxiUserInfo;

class UserInfoCallback implements ResultCallback {

    final TaxiTrackActivity activity;

    UserInfoCallback(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.updateDriverInfo((TaxiUserInfo)obj);
    }

    @Override
    public void onFailure(int errno, String error) {
    }
}
