/*
 * A company record with getters only, so its fields are filled by whatever deserializes it. Its
 * car list together with TaxiCar.getTaxiCompany can link company and car both ways.
 */
package com.syvezo.taxi.company;

import java.util.List;

/**
 * A taxi company: names, certification level, address, complaint number and its cars.
 */
public class TaxiCompany {
    private String name;
    private String shortName;
    private String certLevel;
    private String address;
    private String complaintTelNo;
    /**
     * May be null when the source leaves the field out, since nothing here sets a default.
     */
    private List<TaxiCar> companyCars;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCertLevel() {
        return certLevel;
    }

    public String getAddress() {
        return address;
    }

    public String getComplaintTelNo() {
        return complaintTelNo;
    }

    public List<TaxiCar> getCompanyCars() {
        return companyCars;
    }
}
