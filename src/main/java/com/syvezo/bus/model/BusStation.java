package com.syvezo.bus.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bus station with the lines that stop at it. Stored as a row of the station query history, keyed
 * by area and name, and serialized inside BusLine.stationSerial.
 */
@DatabaseTable
public class BusStation implements Serializable {

    /**
     * Stations are stored as serialized bytes inside lines and rows. Changing this value makes
     * those stored bytes unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These must match the field names, because they are used as column names in queries.
     */
    public static final String FIELD_ACTIVE_TIME = "activeTime";
    public static final String FIELD_AREA        = "area";

    // 区域+站名
    @DatabaseField(id = true)
    private String             gid;

    @DatabaseField
    private String             id;
    @DatabaseField
    private Integer            area;
    @DatabaseField
    private String             stationName;
    @DatabaseField
    private double             lat;
    @DatabaseField
    private double             lng;

    /**
     * Stored as Java-serialized bytes, so BusLine must stay Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<BusLine> busLineList;

    @DatabaseField
    private Date               activeTime;

    public BusStation() {
    }

    /**
     * Copies the station with a list of its own, so lines merged into the copy leave the original
     * unchanged.
     */
    public BusStation(BusStation other) {
        this.gid = other.gid;
        this.id = other.id;
        this.area = other.area;
        this.stationName = other.stationName;
        this.lat = other.lat;
        this.lng = other.lng;
        this.activeTime = other.activeTime;
        // A null list becomes an empty one, so the copy always has a list of its own to add to.
        this.busLineList = other.busLineList == null ? new ArrayList<BusLine>() : new ArrayList<BusLine>(other.busLineList);
    }

    public void generateGid() {
        // Area and name must be set first. For example, area 21 and name Park give "21&Park", and
        // a null area gives "null&Park".
        this.gid = this.area + "&" + this.stationName;
    }

    public Date getActiveTime() {
        return activeTime;
    }

    public Integer getArea() {
        return area;
    }

    /**
     * Never null, so callers can add to it.
     */
    public List<BusLine> getBusLineList() {
        if (busLineList == null) {
            busLineList = new ArrayList<BusLine>();
        }
        return busLineList;
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getStationName() {
        return stationName;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setBusLineList(ArrayList<BusLine> busLineList) {
        this.busLineList = busLineList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * The name, as shown by the wheel adapters that list stations.
     */
    @Override
    public String toString() {
        // Returns null when no name has been set.
        return stationName;
    }
}
