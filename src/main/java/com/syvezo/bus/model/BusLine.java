/*
 * ORMLite and Gson model of one bus line in an area, keyed in the table by gid, which generateGid
 * builds from area and line id. The station list is stored as bytes: setStations serializes the
 * list into stationSerial, and getStations deserializes it on first read and caches it in the
 * stations field, which is not a column. compareTo orders lines by name. getIsComplete falls back
 * to whether track points exist when no flag is stored.
 */
package com.syvezo.bus.model;

import com.google.gson.annotations.SerializedName;
import com.syvezo.common.utils.CommonUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@DatabaseTable
public class BusLine implements Serializable, Comparable<BusLine> {

    /**
     * Column name for queries by area; it must match the field name area.
     */
    public static final String                  FIELD_AREA = "area";

    // 区域+线路ID
    @DatabaseField(id = true)
    private String                              gid;

    /**
     * Line id within its area; it carries no unique constraint, and the primary key gid joins it
     * with the area.
     */
    @DatabaseField(canBeNull = false)
    private String                              id;

    // 每个线路属于一个地儿
    @DatabaseField(canBeNull = false)
    private Integer                             area;

    /**
     * gid stays null until generateGid runs, so area and id must be set and generateGid called
     * before the row is stored.
     */
    public String getGid() {
        return gid;
    }

    @DatabaseField(canBeNull = false)
    private String                              lineName;
    @DatabaseField
    private String                              startStationName;
    @DatabaseField
    private String                              endStationName;
    /**
     * Serialized form of the stations list, written by setStations and read by getStations.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[]                              stationSerial;
    // 存储站点到起点的距离
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private float[]                             stationDistances;

    /**
     * Gson reads this field from the JSON key descrip.
     */
    @SerializedName("descrip")
    @DatabaseField
    private String                              description;

    @DatabaseField
    private String                              owner;
    @DatabaseField
    private String                              operationTime;

    @DatabaseField
    private String                              updateOwner;
    @DatabaseField
    private Date                                updateTime;
    @DatabaseField
    private String                              ticketPrice;
    @DatabaseField
    private String                              state;

    // 用来记录线路轨迹是否完整
    @DatabaseField
    private Boolean                             isComplete;

    /**
     * Track points as one string; here only whether it is empty is checked, by getIsComplete.
     */
    @DatabaseField
    private String                              linePoints;

    // 缓存已解析过的站点信息，通过stationSerial反序列化而来
    private ArrayList<BusStation             >  stations;

    @Override
    public int compareTo(BusLine another) {
        // Uses String.compareTo on lineName, so the order is by character code: "10" sorts before
        // "9".
        return this.getLineName().compareTo(another.getLineName());
    }

    public void generateGid() {
        // Example: area 3 and id "12" give "3&12"; a null area gives "null&12".
        this.gid = this.area + "&" + this.id;
    }

    public Integer getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsComplete() {
        // With no stored flag, any non-empty linePoints counts as complete; a stored flag, true or
        // false, always takes precedence.
        if (isComplete == null) {
            if (linePoints != null && linePoints.length() >= 1) {
                return true;
            }
            return false;
        }
        return isComplete;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLinePoints() {
        return linePoints;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getOwner() {
        return owner;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getState() {
        return state;
    }

    public float[] getStationDistances() {
        return stationDistances;
    }

    public byte[] getStationSerial() {
        return stationSerial;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<BusStation> getStations() {
        // Deserializes only while the cache is empty; later calls return the cached list even if
        // setStationSerial has replaced the bytes.
        if (stations == null && stationSerial != null) {
            // The cast assumes the bytes were written by setStations from an ArrayList of
            // BusStation.
            stations = (ArrayList<BusStation>) CommonUtils.deserialize(stationSerial);
        }
        return stations;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getUpdateOwner() {
        return updateOwner;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setLineName(String name) {
        lineName = name;
    }

    public void setLinePoints(String linePoints) {
        this.linePoints = linePoints;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStationDistances(float[] stationDistances) {
        this.stationDistances = stationDistances;
    }

    public void setStationSerial(byte[] stationSerial) {
        this.stationSerial = stationSerial;
    }

    public void setStations(ArrayList<BusStation> stations) {
        // Sets the cached list and its bytes together so both agree. The caller's list is cached
        // as given, so later edits to it show in getStations but not in stationSerial.
        this.stations = stations;
        setStationSerial(CommonUtils.serialize(stations));
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setUpdateOwner(String updateOwner) {
        this.updateOwner = updateOwner;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
