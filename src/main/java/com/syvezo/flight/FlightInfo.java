/*
 * Plain bean for one flight result, the element type of FlightTicketActivity's tickets list.
 * Departure and arrival times are Dates and every other field is a String.
 */
package com.syvezo.flight;

import java.util.Date;

public class FlightInfo {

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setDepartTime(Date departTime) {
        this.departTime = departTime;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setArriveTime(Date arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public Date getDepartTime() {
        return departTime;
    }

    public void setCraftType(String craftType) {
        this.craftType = craftType;
    }

    public Date getArriveTime() {
        return arriveTime;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCraftType() {
        return craftType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRate() {
        return rate;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getPrice() {
        return price;
    }

    public void setStopInfo(String stopInfo) {
        this.stopInfo = stopInfo;
    }

    public String getOilFee() {
        return oilFee;
    }

    private String airlineCode;

    private String flightNo;

    /**
     * Price, oil fee and rate are strings, so any arithmetic needs parsing first and can fail on
     * non-numeric text.
     */
    private String price;

    private String oilFee;

    private String departAirport;

    private String craftType;

    /**
     * Stored as a Date with no time zone kept alongside it.
     */
    private Date departTime;

    private String arriveAirport;

    private String rate;

    private Date arriveTime;

    /**
     * There is no getter, so this value is never read through this class.
     */
    private String stopInfo;

}
