/*
 * Handles the synchronous favorites fetch, caching the returned list through saveFavorites. Errors
 * are dropped, so the cache keeps its earlier rows; on neither path is the listener notified.
 */
package com.syvezo.bicycle.service2;

import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

class FavoritesSyncCallback extends JsonResponseHandler {
    final BicycleFavoriteManager manager;

    FavoritesSyncCallback(BicycleFavoriteManager manager, Type type) {
        super(type);
        this.manager = manager;
    }

    @Override
    public void onResult(Object result) {
        manager.saveFavorites((List<BicycleFavorite>)result);
    }

    @Override
    public void onError(Throwable error, String content) {
    }
}
