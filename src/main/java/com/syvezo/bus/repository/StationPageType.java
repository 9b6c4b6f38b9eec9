/*
 * Gson TypeToken that captures PagedResponse<BusStation>, so a JSON parser can build a typed page
 * of stations.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.net.http.model.PagedResponse;

class StationPageType extends TypeToken<PagedResponse<BusStation>> {
    final BusDataManager manager;

    StationPageType(BusDataManager manager) {
        this.manager = manager;
    }
}
