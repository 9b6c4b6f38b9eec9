/*
 * Subclasses Gson's TypeToken so getType returns the full List<TrainStopInfo> type that erasure
 * would otherwise drop.
 */
package com.syvezo.train;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StopListTypeToken extends TypeToken<List<TrainStopInfo>> {
    final StopInfoCallback callback;

    StopListTypeToken(StopInfoCallback callback) {
        this.callback = callback;
    }
}
