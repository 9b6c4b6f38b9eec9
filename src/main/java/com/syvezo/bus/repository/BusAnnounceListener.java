package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;

import java.util.List;

/**
 * Event raised when bus info is successfuly fetched.
 */
public interface BusAnnounceListener {
  void onAnnounceInfo(List<BusInfo> results);
}
