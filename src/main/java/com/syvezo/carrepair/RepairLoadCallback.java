/*
 * Applies a fresh list of repair shops to the map activity once a load finishes, and closes the
 * progress dialog on either outcome.
 */
package com.syvezo.carrepair;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class RepairLoadCallback implements ResultCallback {
    final CarRepairMapActivity activity;
    private final ProgressDialog progressDialog;

    RepairLoadCallback(CarRepairMapActivity activity, ProgressDialog progressdialog) {
        this.activity = activity;
        progressDialog = progressdialog;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        progressDialog.dismiss();
        // The popup's tag is an index into repairs, so the popup is closed before the list is
        // replaced and that index could point at a different shop.
        if (activity.popupOverlay != null) {
            activity.popupOverlay.hidePop();
            activity.mapView.removeView(activity.popupView);
        }
        activity.repairs.clear();
        activity.repairs.addAll((List) obj);
        activity.stationOverlay.refreshItems();
        activity.mapView.refresh();
    }

    @Override
    public void onFailure(int i, String s) {
        CommonUtils.showShortToast(s);
        progressDialog.dismiss();
    }
}
