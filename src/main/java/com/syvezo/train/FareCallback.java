/*
 * Turns a fare lookup result into a dialog. On success it builds an HTML list of seat type and
 * fare lines from the response map and shows it in an alert. On either outcome it dismisses the
 * activity's shared progress dialog.
 */
package com.syvezo.train;

import android.text.Html;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.Map;

/**
 * 票价查询响应回调
 */
class FareCallback implements ResultCallback {
    final TrainTicketActivity activity;

    FareCallback(TrainTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        activity.progressDialog.dismiss();
        // The response must be a Map from seat label to fare, and lines follow that map's key
        // order; two entries give "A: x<br/>B: y" with no trailing break.
        Map<String, String> fares = (Map<String, String>) response;
        String[] seatTypes = new String[fares.size()];
        fares.keySet().toArray(seatTypes);
        String fareHtml = "";
        for (int k = 0; k < seatTypes.length; k++) {
            String seatType = seatTypes[k];
            String fare = "<font color=\"#0099ff\"><b>" + fares.get(seatType) + "</b></font>";
            fareHtml += seatType + ":" + " " + fare;
            if (k < seatTypes.length - 1) {
                fareHtml += "<br/>";
            }
        }
        CommonUtils.showAlertDialog(activity, "火车票价", Html.fromHtml(fareHtml));
    }

    @Override
    public void onFailure(int statusCode, String output) {
        CommonUtils.showShortToast(output);
        activity.progressDialog.dismiss();
    }
}
