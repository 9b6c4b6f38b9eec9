/*
 * ORMLite table row for a user's saved trip on one bus line: which line, where to get on and off,
 * and in which area. The foreign busLine is filled when the row is read, through
 * foreignAutoRefresh, while buslineId keeps the line id as a separate plain column. The FIELD_
 * constants name columns for queries. activeTimes is a usage count that addActiveTimes raises in
 * memory until the row is written again.
 */
package com.syvezo.bus.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class BusFavorite {

    /**
     * These strings must match the field names below, since ORMLite names columns after fields by
     * default.
     */
    public static final String FIELD_ACTIVE  = "activeTimes";
    public static final String FIELD_AREA    = "area";
    public static final String FIELD_USER_ID = "userId";

    /**
     * String primary key with no generator here; the six-argument constructor leaves it null, so a
     * caller sets it with setId before the row is created.
     */
    @DatabaseField(id = true)
    private String             id;

    @DatabaseField
    private Date               updateTime;
    @DatabaseField
    private String             state;
    /**
     * The default applies to the database column; a new object also starts at 0 because the field
     * is an int.
     */
    @DatabaseField(defaultValue = "0")
    private int                activeTimes;

    /**
     * canBeNull false creates these columns as NOT NULL, so the database rejects a row that leaves
     * any of them null.
     */
    @DatabaseField(canBeNull = false)
    private String             favoriteTag;
    @DatabaseField(canBeNull = false)
    private String             userId;
    /**
     * Only the line's id is stored in this column; foreignAutoRefresh makes ORMLite query the
     * BusLine table to fill the whole object when a favorite is read.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private BusLine            busLine;
    /**
     * Not kept in step with busLine: setBusLine leaves this value alone, and setBusLineId leaves
     * busLine alone.
     */
    @DatabaseField(canBeNull = false)
    private String             buslineId;
    @DatabaseField(canBeNull = false)
    private String             getOnStationId;
    @DatabaseField(canBeNull = false)
    private String             getOffStationId;

    @DatabaseField(canBeNull = false)
    private Integer            area;
    /**
     * Plain int columns with no default value, so they read 0 until they are set.
     */
    @DatabaseField
    private int                getOnStationNum;
    @DatabaseField
    private int                getOffStationNum;

    public BusFavorite() {
    }

    /**
     * Leaves id, busLine, the station numbers, state and updateTime unset. busLine is declared not
     * null, so it has to be set before the row is stored.
     */
    public BusFavorite(String favoriteTag, String userId, String buslineId, String getOnStationId,
            String getOffStationId, Integer area) {
        super();
        this.favoriteTag = favoriteTag;
        this.userId = userId;
        this.buslineId = buslineId;
        this.getOnStationId = getOnStationId;
        this.getOffStationId = getOffStationId;
        this.area = area;
    }

    /**
     * Changes only this object; the new count reaches the table when the row is updated.
     */
    public void addActiveTimes() {
        this.activeTimes++;
    }

    public int getActiveTimes() {
        return activeTimes;
    }

    public Integer getArea() {
        return area;
    }

    public BusLine getBusLine() {
        return busLine;
    }

    public String getBusLineId() {
        return buslineId;
    }

    public String getFavoriteTag() {
        return favoriteTag;
    }

    public String getGetOffStationId() {
        return getOffStationId;
    }

    public int getGetOffStationNum() {
        return getOffStationNum;
    }

    public String getGetOnStationId() {
        return getOnStationId;
    }

    public int getGetOnStationNum() {
        return getOnStationNum;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setBusLine(BusLine busLine) {
        this.busLine = busLine;
    }

    public void setBusLineId(String buslineId) {
        this.buslineId = buslineId;
    }

    public void setFavoriteTag(String favoriteTag) {
        this.favoriteTag = favoriteTag;
    }

    public void setGetOffStationId(String getOffStationId) {
        this.getOffStationId = getOffStationId;
    }

    public void setGetOffStationNum(int getOffStationNum) {
        this.getOffStationNum = getOffStationNum;
    }

    public void setGetOnStationId(String getOnStationId) {
        this.getOnStationId = getOnStationId;
    }

    public void setGetOnStationNum(int getOnStationNum) {
        this.getOnStationNum = getOnStationNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
