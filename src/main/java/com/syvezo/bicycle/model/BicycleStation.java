/*
 * Describes one bike-rental station that is filled from JSON through Gson and cached as an ORMLite
 * row. The primary key gid does not come from the data; generateGid builds it from area and id, so
 * the same station id in two areas gives two rows. For that reason, generateGid must run after
 * area and id are set and before the row is saved. The live count lastNumber comes from the JSON
 * key canBorrowNumber but has no column, so a station loaded from the database reports zero until
 * it is set again. getFreeNumber derives free docks from that count.
 */
package com.syvezo.bicycle.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class BicycleStation {
    /**
     * Composite key of the form area&id, set only by generateGid. There is no setter, so a station
     * saved without calling generateGid has a null key.
     */
    @DatabaseField(id = true)
    private String gid;
    @DatabaseField(canBeNull = false)
    private String id;
    @DatabaseField(canBeNull = false)
    private String stationNumber;
    @DatabaseField(canBeNull = false)
    private String stationName;
    @DatabaseField()
    private String state;
    @DatabaseField()
    private Date updateTime;
    /**
     * Primitive int, so JSON without an area leaves it at 0 and the gid then starts with "0&".
     */
    @DatabaseField(canBeNull = false)
    private int area;
    @DatabaseField()
    private String location;
    @DatabaseField()
    private String district;
    @DatabaseField()
    private Boolean isBusinessDistrict;
    @DatabaseField()
    private double lng;
    @DatabaseField()
    private String lngOrig;
    @DatabaseField()
    private double lat;
    @DatabaseField()
    private String latOrig;
    @DatabaseField()
    private String contact;
    @DatabaseField()
    private Integer statusType;
    @DatabaseField()
    private String serviceTime;
    @DatabaseField()
    private Boolean isAllDay;
    @DatabaseField()
    private Boolean isAttraction;
    @DatabaseField()
    private Boolean isPersonOnDuty;
    @DatabaseField()
    private int capacity;

    @SerializedName(value = "canBorrowNumber")
    private int lastNumber;

    public BicycleStation() {
    }

    /**
     * Example: area 2 and id "105" give the key "2&105". A null id is appended as the text "null",
     * so id must be set first.
     */
    public void generateGid() {
        this.gid = new StringBuilder().append(area).append("&").append(id).toString();
    }

    // getters
    public int getArea() {
        return area;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getContact() {
        return contact;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Capacity minus lastNumber: with capacity 20 and 7 bikes to borrow it returns 13. Neither
     * value is checked, so after a database read, where lastNumber is 0, it returns the whole
     * capacity.
     */
    public int getFreeNumber() {
        return (capacity - lastNumber);
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAllDay() {
        return isAllDay;
    }

    public Boolean getIsAttraction() {
        return isAttraction;
    }

    public Boolean getIsBusinessDistrict() {
        return isBusinessDistrict;
    }

    public Boolean getIsPersonOnDuty() {
        return isPersonOnDuty;
    }

    public int getLastNumber() {
        return lastNumber;
    }

    public double getLat() {
        return lat;
    }

    public String getLatOrig() {
        return latOrig;
    }

    public double getLng() {
        return lng;
    }

    public String getLngOrig() {
        return lngOrig;
    }

    public String getLocation() {
        return location;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getState() {
        return state;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationNumber() {
        return stationNumber;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

//setters
    public void setArea(int area) {
        this.area = area;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAllDay(Boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setIsAttraction(Boolean isAttraction) {
        this.isAttraction = isAttraction;
    }

    public void setIsBusinessDistrict(Boolean isBusinessDistrict) {
        this.isBusinessDistrict = isBusinessDistrict;
    }

    public void setIsPersonOnDuty(Boolean isPersonOnDuty) {
        this.isPersonOnDuty = isPersonOnDuty;
    }

    public void setLastNumber(int lastNumber) {
        this.lastNumber = lastNumber;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatOrig(String latOrig) {
        this.latOrig = latOrig;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLngOrig(String lngOrig) {
        this.lngOrig = lngOrig;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
