/*
 * Turns one parsed BusInfo response into a ResultCallback outcome. It checks the object with
 * BusDataManager.isValidBusInfo, marks some buses as luxury for one area code, and then reports
 * success. Parse or network errors go straight to onFailure.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class BusInfoCallback extends JsonResponseHandler {

    final BusDataManager manager;
    private final ResultCallback callback;

    BusInfoCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        BusInfo busInfo = (BusInfo)response;
        // A null result and one rejected by isValidBusInfo both end up on the same failure path,
        // with code 0 and a null message.
        if (busInfo == null || !manager.isValidBusInfo(busInfo)) {
            callback.onFailure(0, null);
        } else {
            // Applies only when the city manager reports area code 370100. An id of " K51 " trims
            // and lowercases to "k51", so that bus is flagged luxury, while "51K" is not.
            if (manager.cityManager.getAreaCode() == 370100) {
                //济南市公交车号
                if (busInfo.getBusId().trim().toLowerCase().startsWith("k")) {
                    busInfo.setLuxury(true);
                }
            }
            callback.onSuccess(0, busInfo);
        }
    }

    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
