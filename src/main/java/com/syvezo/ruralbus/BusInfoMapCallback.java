/*
 * Receives the decoded bus list for the map screen, converts its coordinates in place, and then
 * redraws the bus markers and the map.
 */
package com.syvezo.ruralbus;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.ruralbus.model.RuralBusInfo;

import java.util.List;

class BusInfoMapCallback implements ResultCallback {
    final RuralBusMapActivity activity;

    BusInfoMapCallback(RuralBusMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        // This cast is unchecked; it holds because RuralBusApi.queryBuses decodes with a
        // list-of-RuralBusInfo type.
        List<RuralBusInfo> buses = (List<RuralBusInfo>) result;
        // Conversion must come first because showBuses reads the latitude and longitude fields
        // directly.
        activity.convertCoordinates(buses);
        activity.busOverlay.showBuses(buses);
        activity.mapView.refresh();
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }
}
