/*
 * Batch task for saveFavorites that creates or updates each favorite row through the given DAO.
 * The raw List is cast back to favorites when it runs, and it returns null as Callable<Void>
 * requires.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.bicycle.model.BicycleFavorite;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class FavoriteBatchSave implements
        Callable<Void> {
    private final List favorites;
    private final RuntimeExceptionDao dao;
    final BicycleFavoriteManager manager;

    FavoriteBatchSave(BicycleFavoriteManager manager, List favorites, RuntimeExceptionDao dao) {
        this.manager = manager;
        this.favorites = favorites;
        this.dao = dao;
    }

    @Override
    public Void call() {
        for (BicycleFavorite favorite : (List<BicycleFavorite>) favorites) {
            dao.createOrUpdate(favorite);
        }
        return null;
    }
}
