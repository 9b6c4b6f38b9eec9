/*
 * Gson TypeToken that captures List<BusFavorite>, so JSON arrays of favorites parse into typed
 * objects.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusFavorite;

import java.util.List;

class FavoriteListType extends TypeToken<List<BusFavorite>> {
    final BusDataManager manager;

    FavoriteListType(BusDataManager manager) {
        this.manager = manager;
    }
}
