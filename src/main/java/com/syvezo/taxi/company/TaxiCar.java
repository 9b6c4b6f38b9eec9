package com.syvezo.taxi.company;

/**
 * A taxi found by its plate, with the company it belongs to.
 */
public class TaxiCar {
    /**
     * With no setters and no constructor, both fields stay null unless set by reflection.
     */
    private String plate;
    private TaxiCompany taxiCompany;

    public String getPlate() {
        return plate;
    }

    public TaxiCompany getTaxiCompany() {
        return taxiCompany;
    }
}
