/*
 * Gson TypeToken that captures the generic type PagedResponse<BusBulletin>, so a JSON parser can
 * build a typed page of bulletins instead of raw maps.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusBulletin;
import com.syvezo.common.net.http.model.PagedResponse;

class BulletinPageType extends TypeToken<PagedResponse<BusBulletin>> {
    final BusDataManager manager;

    BulletinPageType(BusDataManager manager) {
        this.manager = manager;
    }
}
