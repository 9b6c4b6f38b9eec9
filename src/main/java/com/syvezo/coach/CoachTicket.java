/*
 * Data holder for one bus departure, filled from JSON through CoachTicketListType and drawn by
 * TicketAdapter. The getters and setters do no checking. Numeric fields are boxed, so they stay
 * null when the JSON leaves them out. TicketAdapter calls toString on fullPrice and
 * saleSeatQuantity, so a displayed ticket needs both of those set.
 */
package com.syvezo.coach;

public class CoachTicket {

    /**
     * Shown in the list as the coach number.
     */
    private String busId;
    private String sellStationId;
    /**
     * Shown as the origin column of a row, not the queried origin station's name.
     */
    private String sellStationName;
    private String stationId;
    /**
     * Shown as the destination column of a row.
     */
    private String stationName;
    /**
     * Kept as text and displayed as is, without parsing.
     */
    private String busStartTime;
    private String vehicleTypeName;
    /**
     * The fare the list displays; halfPrice is stored beside it.
     */
    private Double fullPrice;
    private Double halfPrice;
    /**
     * The list shows this value as the remaining tickets, not remainTicket.
     */
    private Integer saleSeatQuantity;
    private Integer remainTicket;
    private Integer totalSeat;
    /**
     * Kept as a string, so no arithmetic is done on the distance.
     */
    private String mileage;
    /**
     * The date comes back as text, independent of the Calendar used to query.
     */
    private String busDate;
    private String busTypeName;
    private String routeName;


    public String getBusDate() {
        return busDate;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusStartTime() {
        return busStartTime;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public Double getFullPrice() {
        return fullPrice;
    }

    public Double getHalfPrice() {
        return halfPrice;
    }

    public String getMileage() {
        return mileage;
    }

    public Integer getRemainTicket() {
        return remainTicket;
    }

    public String getRouteName() {
        return routeName;
    }

    public Integer getSaleSeatQuantity() {
        return saleSeatQuantity;
    }

    public String getSellStationId() {
        return sellStationId;
    }

    public String getSellStationName() {
        return sellStationName;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public Integer getTotalSeat() {
        return totalSeat;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setBusDate(String busDate) {
        this.busDate = busDate;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusStartTime(String busStartTime) {
        this.busStartTime = busStartTime;
    }

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
    }

    public void setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setHalfPrice(Double halfPrice) {
        this.halfPrice = halfPrice;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRemainTicket(Integer remainTicket) {
        this.remainTicket = remainTicket;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setSaleSeatQuantity(Integer saleSeatQuantity) {
        this.saleSeatQuantity = saleSeatQuantity;
    }

    public void setSellStationId(String sellStationId) {
        this.sellStationId = sellStationId;
    }

    public void setSellStationName(String sellStationName) {
        this.sellStationName = sellStationName;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTotalSeat(Integer totalSeat) {
        this.totalSeat = totalSeat;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
