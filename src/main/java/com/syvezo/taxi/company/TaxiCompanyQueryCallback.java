/*
 * Handles the company-list query result for TaxiCompanyActivity, dismissing the progress dialog in
 * both outcomes and toasting the message on failure.
 */
package com.syvezo.taxi.company;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class TaxiCompanyQueryCallback implements ResultCallback {
    final TaxiCompanyActivity activity;

    private final ProgressDialog dialog;

    TaxiCompanyQueryCallback(TaxiCompanyActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, Object data) {
        dialog.dismiss();
        // Replaces the activity's list reference instead of copying into it. A null result becomes
        // an empty list, so the adapter's size and get calls still work.
        activity.companies = data != null ? (List<TaxiCompany>) data : new ArrayList<TaxiCompany>();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        dialog.dismiss();
    }
}
