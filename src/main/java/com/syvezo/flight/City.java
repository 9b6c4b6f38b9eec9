/*
 * Serializable city record that is passed between the flight screens as an Intent extra. The
 * spelling field has a setter but no getter.
 */
package com.syvezo.flight;

import java.io.Serializable;

public class City implements Serializable {

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    private String name;

    /**
     * The ticket screen passes this to FlightDataLoader.searchFlights as the origin or destination
     * key.
     */
    private String code;

    private String spelling;

    /**
     * Lowercased and matched in full against the city picker's fuzzy pattern; it must not be null
     * for any city whose name misses the typed text.
     */
    private String pinyin;

}
