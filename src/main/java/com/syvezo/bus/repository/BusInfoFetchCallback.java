/*
 * Adds every BusInfo from a successful fetch to its task's results. On failure it adds nothing, so
 * the task continues with an empty list.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class BusInfoFetchCallback implements ResultCallback {
    final BusInfoFetchTask task;

    BusInfoFetchCallback(BusInfoFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int errCode, Object results) {
        this.task.results.addAll((List<BusInfo>) results);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
