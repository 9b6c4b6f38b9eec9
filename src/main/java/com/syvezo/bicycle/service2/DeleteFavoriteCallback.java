/*
 * Finishes a delete-favorite request. On success it removes the local cached row, notifies the
 * manager's listener and passes the parsed result to the caller. On error it passes the response
 * text to onFailure and the local row stays.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class DeleteFavoriteCallback extends JsonResponseHandler {
    private final ResultCallback callback;
    private final BicycleFavorite favorite;
    final BicycleFavoriteManager manager;

    DeleteFavoriteCallback(BicycleFavoriteManager manager, Type type, BicycleFavorite favorite, ResultCallback ca) {
        super(type);
        this.manager = manager;
        this.favorite = favorite;
        this.callback = ca;
    }

    @Override
    public void onResult(Object result) {
        manager.removeFavorite(favorite);
        if (manager.listener != null) {
            manager.listener.onFavoritesChanged();
        }
        callback.onSuccess(0, result);
    }

    @Override
    public void onError(Throwable error, String content) {
        callback.onFailure(0, content);
    }
}
