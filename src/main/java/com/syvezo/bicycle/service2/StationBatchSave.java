/*
 * Batch task for saveFavorites that stores each favorite's station through the given DAO, calling
 * generateGid on it first. The manager runs it before FavoriteBatchSave, and every favorite must
 * carry a station because the station is dereferenced.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.bicycle.model.BicycleStation;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class StationBatchSave implements
        Callable<Void> {
    private final List favorites;
    private final RuntimeExceptionDao dao;
    final BicycleFavoriteManager manager;

    StationBatchSave(BicycleFavoriteManager manager, List favorites, RuntimeExceptionDao dao) {
        this.manager = manager;
        this.favorites = favorites;
        this.dao = dao;
    }

    @Override
    public Void call() {
        for (BicycleFavorite favorite : (List<BicycleFavorite>) favorites) {
            BicycleStation bicycleStation = favorite.getBikeStation();
            bicycleStation.generateGid();
            dao.createOrUpdate(bicycleStation);
        }
        return null;
    }
}
