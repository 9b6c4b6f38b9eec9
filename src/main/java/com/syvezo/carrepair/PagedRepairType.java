/*
 * Gson type token giving PagedResponse of CarRepair, so the repair-page reply parses into typed
 * shop entries.
 */
package com.syvezo.carrepair;

import com.google.gson.reflect.TypeToken;
import com.syvezo.common.net.http.model.PagedResponse;

class PagedRepairType extends TypeToken<PagedResponse<CarRepair>> {
    final CarRepairApi service;

    PagedRepairType(CarRepairApi service) {
        this.service = service;
    }
}
