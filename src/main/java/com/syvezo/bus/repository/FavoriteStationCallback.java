/*
 * Fills in a favorite after its line has been fetched. The BusLine is set on it, its boarding and
 * alighting station ids are resolved to station numbers on that line, and the result is persisted
 * through BusDataManager.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.ResultCallback;

class FavoriteStationCallback implements ResultCallback {

    final BusDataManager manager;
    private final BusFavorite favorite;

    FavoriteStationCallback(BusDataManager manager, BusFavorite favorite) {
        this.manager = manager;
        this.favorite = favorite;
    }

    @Override
    public void onSuccess(int what, Object response) {
        BusLine line = (BusLine)response;

        //补完公交路线和站牌编号信息
        favorite.setBusLine(line);

        // Each lookup takes the fetched line explicitly, and the results are written back before
        // the favorite is saved.
        int getonStationNum = manager.getStationNum(line, favorite.getGetOnStationId());
        favorite.setGetOnStationNum(getonStationNum);
        int getoffStationNum = manager.getStationNum(line, favorite.getGetOffStationId());
        favorite.setGetOffStationNum(getoffStationNum);

        manager.saveFavorite(favorite);
    }

    /**
     * A failed line fetch is ignored, so the favorite keeps its previous fields and is not saved.
     */
    @Override
    public void onFailure(int what, String msg) {

    }
}
