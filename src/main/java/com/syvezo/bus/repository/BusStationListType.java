/*
 * Gson TypeToken capturing List<BusStation>, so a JSON handler can parse a station list with its
 * element type.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusStation;

import java.util.List;

class BusStationListType extends TypeToken<List<BusStation>> {
  final BusDataManager repository;

  BusStationListType(BusDataManager repository) {
    this.repository = repository;
  }
}
