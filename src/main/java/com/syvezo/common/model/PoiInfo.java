/*
 * A persistable, serializable POI record keyed by uid. It holds the name, address, city, type, an
 * active time and coordinates as integer microdegrees. It can be built from a map search result,
 * from a name plus a location fix, or from a name, point, city and address. Only the search-result
 * constructor sets uid and type, so the other two leave uid null and type 0. The location-fix
 * constructor also leaves city and address null.
 */
package com.syvezo.common.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * 来自百度地图的POI对象
 */
@DatabaseTable
public class PoiInfo implements Serializable {
    /**
     * These column names match the field names, for use in queries on active time and city.
     */
    public static final String FIELD_ACTIVE_TIME = "activeTime";
    public static final String FIELD_CITY = "city";

    @DatabaseField
    private String address;
    @DatabaseField
    private Date activeTime;
    @DatabaseField
    private String city;

    /**
     * Coordinates use Integer, so a record built with the no-arg constructor has null coordinates.
     */
    @DatabaseField
    private Integer latE6;

    @DatabaseField
    private Integer lngE6;

    @DatabaseField
    private String name;

    /**
     * The map search supplies these type codes. The result adapter labels 1 and 3 as transit
     * stops, and the search listener drops 2 and 4.
     */
    @DatabaseField
    private int poiType;

    /**
     * This is the primary key column, and only the search-result constructor or setUid fills it.
     */
    @DatabaseField(id = true)
    private String uid;

    /**
     * ORMLite needs this no-arg constructor to build objects when it reads rows.
     */
    public PoiInfo() {
    }

    public PoiInfo(MKPoiInfo info) {
        this.uid = info.uid;
        this.name = info.name;
        this.address = info.address;
        this.poiType = info.ePoiType;
        this.city = info.city;
        // The point's microdegree values are copied directly, with no conversion.
        this.latE6 = info.pt.getLatitudeE6();
        this.lngE6 = info.pt.getLongitudeE6();
    }

    public PoiInfo(String name, BDLocation location) {
        this.name = name;
        // The cast truncates, so 39.5 degrees becomes 39500000.
        this.latE6 = (int) (location.getLatitude() * 1E6);
        this.lngE6 = (int) (location.getLongitude() * 1E6);
    }

    public PoiInfo(String name, GeoPoint pt, String city, String address) {
        this.name = name;
        this.latE6 = pt.getLatitudeE6();
        this.lngE6 = pt.getLongitudeE6();
        this.city = city;
        this.address = address;
    }

    public Date getActiveTime() {
        return activeTime;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return city;
    }

    public Integer getLatE6() {
        return latE6;
    }

    public Integer getLngE6() {
        return lngE6;
    }

    public String getName() {
        return name;
    }

    public int getPoiType() {
        return poiType;
    }

    public String getUid() {
        return uid;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatE6(Integer latE6) {
        this.latE6 = latE6;
    }

    public void setLngE6(Integer lngE6) {
        this.lngE6 = lngE6;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
