/*
 * Handles the login reply for TaxiActivity and closes its progress dialog in both outcomes. A
 * rejected login shows an alert chosen from the account state in the returned record. An accepted
 * login starts the activity's queries for empty taxis around the map centre, reserved taxis and
 * reservations.
 */
package com.syvezo.taxi.activity;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.net.udp.message.LoginReturnMsg;

class LoginCallback implements ResultCallback {

    final TaxiActivity activity;

    LoginCallback(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errno, Object obj) {
        activity.progressDialog.cancel();

        LoginReturnMsg rsp = (LoginReturnMsg)obj;
        if (! rsp.rsp) {
            // The black-list flag is checked before frozen, so a record with both flags gets the
            // black-list alert; a record with neither flag gets the dropped message.
            if (rsp.record.isBlack()) {
                activity.showAlert(activity.getString(R.string.alert_taxi_account_black));
            } else if (rsp.record.isFrozen()) {
                activity.showAlert(activity.getString(R.string.alert_taxi_account_frozen));
            } else {
                activity.showAlert(activity.getString(R.string.alert_taxi_account_dropped));
            }
        } else {
            activity.queryEmptyTaxi(activity.mapView.getMapCenter(), 50);
            activity.queryReservedTaxi();
            activity.queryReservations();
        }
    }

    @Override
    public void onFailure(int errno, String error) {
        activity.progressDialog.cancel();
        activity.showAlert(error);
    }
}
