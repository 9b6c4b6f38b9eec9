/*
 * Database row pairing a bus line with an activeTime date. The key is the line's gid, so there is
 * at most one row per line. The constructor copies gid and area from the given BusLine, so that
 * line needs its gid generated first. The FIELD_ constants name columns for queries.
 */
package com.syvezo.bus.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class BusLineRecord {

    public static final String FIELD_ACTIVE_TIME = "activeTime";
    public static final String FIELD_AREA        = "area";

    @DatabaseField(id = true)
    private String             gid;

    @DatabaseField(canBeNull = false)
    private Integer            area;

    @DatabaseField
    private Date               activeTime;
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private BusLine            busLine;

    public BusLineRecord() {
    }

    /**
     * gid and area are copied once; later changes to the BusLine do not reach this record.
     */
    public BusLineRecord(Date activeTime, BusLine busLine) {
        this.gid = busLine.getGid();
        this.area = busLine.getArea();

        this.activeTime = activeTime;
        this.busLine = busLine;
    }

    public Date getActiveTime() {
        return activeTime;
    }

    public Integer getArea() {
        return area;
    }

    public BusLine getBusLine() {
        return busLine;
    }

    public String getGid() {
        return gid;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setBusLine(BusLine busLine) {
        this.busLine = busLine;
    }

}
