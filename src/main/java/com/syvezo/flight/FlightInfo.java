package com.syvezo.flight;

import java.util.Date;

/**
 * One flight result; times are Date values and the other fields are strings as received.
 */
public class FlightInfo {

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setDepartTime(Date departTime) {
        this.departTime = departTime;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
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

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    public Date getArriveTime() {
        return arriveTime;
    }

    public void setArriveTerminal(String arriveTerminal) {
        this.arriveTerminal = arriveTerminal;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getArriveTerminal() {
        return arriveTerminal;
    }

    public void setPlaneModel(String planeModel) {
        this.planeModel = planeModel;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setStopInfo(String stopInfo) {
        this.stopInfo = stopInfo;
    }

    public String getPlaneModel() {
        return planeModel;
    }

    private String flightNo;

    private String airline;

    private String airlineCode;

    private String planeModel;

    private String departAirport;

    private String departTerminal;

    private Date departTime;

    private String arriveAirport;

    private String arriveTerminal;

    private Date arriveTime;

    private String stopInfo;

}
