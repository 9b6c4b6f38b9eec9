/*
 * Holds one user's saved bike station as an ORMLite table row: a string key, the owning user,
 * area, station number and station id, plus a foreign reference to the full BicycleStation record.
 * With foreignAutoRefresh, the referenced station is loaded whenever a favorite is read. With
 * foreignAutoCreate, saving a favorite also creates a station row that is not yet stored. The
 * five-argument constructor fills only the identifying fields, so id and bikeStation must be set
 * before the row is saved.
 */
package com.syvezo.bicycle.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class BicycleFavorite {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField(canBeNull = false)
    private String userId;
    @DatabaseField(canBeNull = false)
    private Integer area;
    @DatabaseField(canBeNull = false)
    private String stationNumber;
    @DatabaseField(canBeNull = false)
    private String bikeStationId;
    /**
     * Non-null foreign column; ORMLite stores the station's gid key here and queries the station
     * again when a favorite is read.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private BicycleStation bikeStation;
    @DatabaseField
    private Date updateTime;
    @DatabaseField
    private String state;

    private String favoriteTag;

    public BicycleFavorite() {
    }

    /**
     * Leaves id null, and id is the table key. The caller must assign it with setId, and must also
     * set bikeStation because that column is non-null.
     */
    public BicycleFavorite(String favoriteTag, String userId, String bikeStationId, String stationNumber, Integer area) {
        this.favoriteTag = favoriteTag;
        this.userId = userId;
        this.bikeStationId = bikeStationId;
        this.stationNumber = stationNumber;
        this.area = area;
    }

    public Integer getArea() {
        return area;
    }

    public BicycleStation getBikeStation() {
        return bikeStation;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getFavoriteTag() {
        return favoriteTag;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getStationNumber() {
        return stationNumber;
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

    public void setBikeStation(BicycleStation bikeStation) {
        this.bikeStation = bikeStation;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setFavoriteTag(String favoriteTag) {
        this.favoriteTag = favoriteTag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
