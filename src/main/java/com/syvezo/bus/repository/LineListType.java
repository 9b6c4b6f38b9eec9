/*
 * Gson TypeToken that captures List<BusLine> for parsing JSON arrays of bus lines.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusLine;

import java.util.List;

class LineListType extends TypeToken<List<BusLine>> {
    final BusDataManager manager;

    LineListType(BusDataManager manager) {
        this.manager = manager;
    }
}
