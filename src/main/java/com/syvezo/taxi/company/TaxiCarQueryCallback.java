/*
 * Applies a plate-query result to TaxiCarActivity's shared list, dismissing the progress dialog in
 * both outcomes and showing the error as a short toast on failure.
 */
package com.syvezo.taxi.company;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class TaxiCarQueryCallback implements ResultCallback {

    private final ProgressDialog dialog;
    final TaxiCarActivity activity;

    TaxiCarQueryCallback(TaxiCarActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, Object data) {
        dialog.dismiss();
        // The old results are cleared first, so a null result leaves the list empty rather than
        // still showing the previous search.
        activity.cars.clear();
        // This unchecked cast relies on the handler having parsed with TaxiCarListType.
        List<TaxiCar> carList = (List<TaxiCar>) data;
        if (carList != null) {
            activity.cars.addAll(carList);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        dialog.dismiss();
    }


}
