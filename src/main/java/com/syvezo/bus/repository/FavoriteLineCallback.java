/*
 * Completes a stored favorite once its bus line has loaded. It attaches the BusLine, looks up the
 * boarding and alighting station numbers on that line by station id, and then saves the favorite
 * through BusDataManager.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.ResultCallback;

class FavoriteLineCallback implements ResultCallback {
    final BusDataManager manager;
    private final BusFavorite favorite;

    FavoriteLineCallback(BusDataManager manager, BusFavorite favorite) {
        this.manager = manager;
        this.favorite = favorite;
    }

    @Override
    public void onSuccess(int what, Object response) {
        BusLine line = (BusLine)response;

        //补完公交路线和站牌编号信息
        favorite.setBusLine(line);

        // Both station numbers are taken from the line just received, so they agree with the line
        // now attached to the favorite.
        int getonStationNum = manager.getStationNum(line, favorite.getGetOnStationId());
        favorite.setGetOnStationNum(getonStationNum);
        int getoffStationNum = manager.getStationNum(line, favorite.getGetOffStationId());
        favorite.setGetOffStationNum(getoffStationNum);

        manager.saveFavorite(favorite);
    }

    /**
     * On failure the favorite is neither changed nor saved.
     */
    @Override
    public void onFailure(int what, String msg) {

    }
}
