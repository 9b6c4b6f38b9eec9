/*
 * Handles the nearby-taxi query reply for TaxiActivity: the returned list updates the nearby count
 * and the taxi overlay, and the map is then redrawn. Errors are shown as a toast.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class NearbyTaxiCallback implements ResultCallback {

    final TaxiActivity activity;

    NearbyTaxiCallback(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        List records = (List) obj;
        // A null list leaves the count, overlay and map unchanged.
        if (null != records) {
            activity.updateNearbyCount(records);
            activity.taxiOverlay.updateTaxis(records);
            activity.mapView.refresh();
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        CommonUtils.showShortToast(error);
    }
}
