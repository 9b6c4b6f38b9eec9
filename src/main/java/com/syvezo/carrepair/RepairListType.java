/*
 * Type token for reading the nearby-repairs reply as a List of CarRepair.
 */
package com.syvezo.carrepair;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RepairListType extends TypeToken<List<CarRepair>> {
    final CarRepairApi service;

    RepairListType(CarRepairApi service) {
        this.service = service;
    }
}
