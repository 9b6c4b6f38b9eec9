/*
 * Finishes an add-favorite request. On success it copies the server's id onto the local favorite,
 * attaches the station and saves both through the manager. It then notifies the manager's listener
 * and returns the favorite to the caller. On error it passes the response text to onFailure.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class AddFavoriteCallback extends JsonResponseHandler {
    private final ResultCallback callback;
    private final BicycleStation station;
    private final BicycleFavorite favorite;
    final BicycleFavoriteManager manager;

    AddFavoriteCallback(BicycleFavoriteManager manager, Type type, BicycleFavorite favorite, BicycleStation station, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.favorite = favorite;
        this.station = station;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        BicycleFavorite f = (BicycleFavorite)result;
        favorite.setId(f.getId());
        // saveFavorite reads the station back from the favorite and calls generateGid on it, so
        // the station must be attached first.
        favorite.setBikeStation(station);
        manager.saveFavorite(favorite);
        if (manager.listener != null) {
            manager.listener.onFavoritesChanged();
        }
        callback.onSuccess(0, favorite);
    }

    @Override
    public void onError(Throwable error, String content) {
        callback.onFailure(0, content);
    }
}
