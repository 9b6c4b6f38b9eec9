/*
 * Type token for parsing a JSON array into a List of CarRepairRate.
 */
package com.syvezo.carrepair;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RateListType extends TypeToken<List<CarRepairRate>> {
    final CarRepairApi service;

    RateListType(CarRepairApi service) {
        this.service = service;
    }
}
