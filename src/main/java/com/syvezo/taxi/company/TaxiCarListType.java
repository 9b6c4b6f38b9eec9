/*
 * A Gson type token whose getType yields List<TaxiCar>, used to parse the plate-query response.
 */
package com.syvezo.taxi.company;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TaxiCarListType extends TypeToken<List<TaxiCar>> {
    final TaxiCompanyService service;

    TaxiCarListType(TaxiCompanyService taxicompanyservice) {
        super();
        service = taxicompanyservice;
    }
}
