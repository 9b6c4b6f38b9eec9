/*
 * Gson type token whose getType yields PagedResponse of CarRepairRate, for parsing paged comment
 * replies.
 */
package com.syvezo.carrepair;

import com.google.gson.reflect.TypeToken;
import com.syvezo.common.net.http.model.PagedResponse;

class PagedRateType extends TypeToken<PagedResponse<CarRepairRate>> {
    final CarRepairApi service;

    PagedRateType(CarRepairApi service) {
        this.service = service;
    }
}
