package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;

import java.util.List;

/**
 * Event raised when bus info is successfully fetched.
 */
public interface BusInfoListener {
    /**
     * Called on the main thread with a non-empty result list.
     */
    void onBusInfoChanged(List<BusInfo> results);
}
