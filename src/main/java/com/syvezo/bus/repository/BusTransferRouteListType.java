/*
 * Gson TypeToken capturing List<BusTransferRoute>, so routes parse into that class rather than
 * generic maps.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusTransferRoute;

import java.util.List;

class BusTransferRouteListType extends TypeToken<List<BusTransferRoute>> {
  final BusDataManager repository;

  BusTransferRouteListType(BusDataManager repository) {
    this.repository = repository;
  }
}
