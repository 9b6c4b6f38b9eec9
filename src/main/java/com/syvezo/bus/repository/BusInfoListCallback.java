/*
 * Filters a parsed list of BusInfo down to the entries BusDataManager accepts and flags luxury
 * buses for area code 370100. It then hands the filtered list to the ResultCallback. A null list
 * or a transport error becomes a failure.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

class BusInfoListCallback extends JsonResponseHandler {

    final BusDataManager manager;
    private final ResultCallback callback;

    BusInfoListCallback(BusDataManager manager, Type type, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        List<BusInfo> busInfos = (List<BusInfo>)response;
        if (busInfos != null) {
            // Removal goes through the iterator because calling busInfos.remove inside a for-each
            // loop would throw ConcurrentModificationException. The list is changed in place, so
            // the callback receives the same list object that was parsed.
            Iterator<BusInfo> iterator = busInfos.iterator();
            while(iterator.hasNext()) {
                BusInfo busInfo = iterator.next();
                if (!manager.isValidBusInfo(busInfo)) {
                    iterator.remove();
                }
            }

            // Runs after filtering, so only buses that passed validation can be flagged. For
            // example, "k12" becomes luxury but "12k" does not.
            if (manager.cityManager.getAreaCode() == 370100) {
                //济南市公交车号
                for (BusInfo busInfo : busInfos) {
                    if (busInfo.getBusId().trim().toLowerCase().startsWith("k")) {
                        busInfo.setLuxury(true);
                    }
                }
            }

            // A list that is empty after filtering still counts as success with code 0.
            callback.onSuccess(0, busInfos);

        } else {
            callback.onFailure(0, null);
        }
    }

    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
