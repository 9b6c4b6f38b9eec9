/*
 * A Gson type token whose getType returns List<TaxiCompany>, so the company response parses into
 * that list type.
 */
package com.syvezo.taxi.company;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TaxiCompanyListType extends TypeToken<List<TaxiCompany>> {

    final TaxiCompanyService service;

    TaxiCompanyListType(TaxiCompanyService taxicompanyservice) {
        super();
        service = taxicompanyservice;
    }
}
