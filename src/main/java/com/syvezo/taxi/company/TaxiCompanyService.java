/*
 * Builds REST URLs for the taxi company endpoints and issues GET requests. Each request is paired
 * with a handler that parses the JSON into a typed list and reports through the caller's
 * ResultCallback. One shared instance is created lazily by getInstance.
 */
package com.syvezo.taxi.company;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

public class TaxiCompanyService {

    private static TaxiCompanyService instance;

    private static RegionManager serverConfig = RegionManager.getInstance();

    public static TaxiCompanyService getInstance() {
        if (instance == null) {
            instance = new TaxiCompanyService();
        }
        return instance;
    }


    public void queryCompanies(String cityCode, ResultCallback callback) {
        // The base address comes from the region configuration for key "bus", index 0. The path
        // keeps a %s placeholder that String.format fills with the argument afterwards; for
        // example, the city code all gives a URL ending in taxiCompany/simple/all.
        String url = RestClient.buildUrl(serverConfig.getServerAddress("bus", 0),
                "taxiCompany/simple/%s");
        url = String.format(url, cityCode);

        Type taxiCompanyListType = new TaxiCompanyListType(this).getType();

        RestClient.get(url, new TaxiCompanyHttpCallback(this, taxiCompanyListType, callback));
    }

    public void queryCarsByPlate(String plate, ResultCallback callback) {
        String url = RestClient.buildUrl(serverConfig.getServerAddress("bus", 0),
                "taxiCompany/carPlate/%s");
        url = String.format(url, plate);
        Type type = new TaxiCarListType(this).getType();
        RestClient.get(url, new TaxiCarHttpCallback(this, type, callback));
    }

}
