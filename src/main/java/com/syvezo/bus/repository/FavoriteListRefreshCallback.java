/*
 * Handles a successful favorites request by saving the list passed in at construction, notifying
 * the manager's favorite listener if one is set, and forwarding the response to the
 * ResultCallback.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;
import java.util.List;

class FavoriteListRefreshCallback extends JsonResponseHandler {
    final BusDataManager manager;
    private final List list;
    private final ResultCallback callback;

    FavoriteListRefreshCallback(BusDataManager manager, Type type, List list, ResultCallback callback) {
        super(type);
        this.manager = manager;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        // The local save uses the constructor's list, not the response, and runs only on success,
        // so an error leaves the stored favorites as they were.
        manager.saveFavorites(list);

        // The listener is optional, and a null listener is skipped.
        if (manager.favoriteListener != null) {
            manager.favoriteListener.refresh();
        }

        callback.onSuccess(0, response);
    }

    @Override
    public void onError(Throwable cause, String content) {
        callback.onFailure(0, content);
    }
}
