/*
 * Handles the server reply to saving a favorite. The returned BusFavorite gets the line and the
 * two station numbers captured when the request was built, and is then stored locally. After that
 * the favorite listener is refreshed and the completed favorite goes to the ResultCallback.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class FavoriteSaveCallback extends JsonResponseHandler {
    final BusDataManager manager;
    private final BusLine line;
    private final int getOnStationNum;
    private final int getOffStationNum;
    private final ResultCallback callback;

    FavoriteSaveCallback(BusDataManager manager, Type type, BusLine line, int getOnStationNum, int getOffStationNum, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.line = line;
        this.getOnStationNum = getOnStationNum;
        this.getOffStationNum = getOffStationNum;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        BusFavorite fav = (BusFavorite)response;


        //补完公交路线和站牌编号信息
        fav.setBusLine(line);
        // The station numbers are not recomputed from the line here; the constructor's values are
        // used exactly as given.
        fav.setGetOnStationNum(getOnStationNum);
        fav.setGetOffStationNum(getOffStationNum);

        // The save runs before the listener refresh, so a listener that reads stored favorites
        // already sees this one.
        manager.saveFavorite(fav);

        if (manager.favoriteListener != null) {
            manager.favoriteListener.refresh();
        }

        callback.onSuccess(0, fav);
    }

    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
