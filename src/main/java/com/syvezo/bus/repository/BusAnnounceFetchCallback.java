/*
 * Collects one BusInfo for a BusAnnounceFetchTask, keeping it only if it has no line id or matches
 * the repository's current line. Failures add nothing, so the task then sees an empty result.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.utils.ResultCallback;

class BusAnnounceFetchCallback implements ResultCallback {
    final BusAnnounceFetchTask task;

    BusAnnounceFetchCallback(BusAnnounceFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int errCode, Object results) {
        BusInfo info = (BusInfo) results;
        if (info.getBusLineId() == null
                || this.task.poller.repository.getCurrentLine().getId().equals(info.getBusLineId())) {
            this.task.results.add(info);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
