/*
 * Real-time status of one bus on a line, filled by Gson from JSON (the key buslineId maps to
 * busLineId). compareTo orders buses by target station, then stations left, then distance left
 * when both buses have a target, and by the raw position number otherwise. getDisplayId fills the
 * display name lazily from busId, and getVelocityState sorts speed into three states.
 */
package com.syvezo.bus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BusInfo implements Comparable<BusInfo> {

    @SerializedName("buslineId")
    private String  busLineId;
    private String  busId;
    private int     coordinate;
    private Double  dualSerialNum;
    private double  velocity;
    /**
     * Fallback sort key in compareTo when either bus has no target.
     */
    private float   positionNum;

    private String  cardId;
    private short   stationSeqNum;

    // 平均速度
    private Double  averageVelocity;

    // 到达站点数量
    private int     arrvStationNum;

    private String  isArrvLft;
    private String  status;
    private Date    actTime;

    /**
     * Primitive doubles, so they read 0 when the JSON leaves them out.
     */
    private double  lat;
    private double  lng;

    // 目标站点，根据这个排序
    private Integer target;

    // 剩余站数
    private Integer leftStation;

    // 目标与公交车之间的距离
    private Integer leftDistance;
    // 剩余时间s
    private Integer leftTime;

    // 车牌自定义
    private String  displayId;

    // true:高档车，false:普通车
    private boolean luxury;

    // 所属单位
    private String  orgName;

    /**
     * The target, station and distance fields are boxed, so null means unknown, and each
     * tie-breaker is used only when both buses have it. Example: targets 3 and 3, leftStation 2
     * and 2, leftDistance 400 and 250 give a positive result, so the second bus sorts first. With
     * a null target on either side, positionNum decides: 1.5 against 4.0 gives -1.
     */
    @Override
    public int compareTo(BusInfo another) {
        if (target != null && another.target != null) {
            int res = target.compareTo(another.target);
            if (res == 0) {
                // 还是相同就距离对比
                if (leftStation != null && another.leftStation != null) {
                    res = leftStation.compareTo(another.leftStation);
                    if (res != 0) {
                        return res;
                    }
                }
                if (leftDistance != null && another.leftDistance != null) {
                    res = leftDistance.compareTo(another.leftDistance);
                    if (res != 0) {
                        return res;
                    }
                }
            }
            // When every tie-breaker is equal or missing, res is still 0 and the two buses rank
            // equal.
            return res;
        } else {
            // 都无法判断目标位置
            if (positionNum < another.positionNum) {
                return -1;
            } else if (positionNum > another.positionNum) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 根据公交id自动产生
     */
    public void generateDisplayId() {
        // With no busId, displayId keeps its current value, which may stay null.
        if (busId != null) {
            displayId = busId;
        }
    }

    public Date getActTime() {
        return actTime;
    }

    public int getArrvStationNum() {
        return arrvStationNum;
    }

    public Double getAverageVelocity() {
        return averageVelocity;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusLineId() {
        return busLineId;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public String getDisplayId() {
        // A null displayId is generated from busId on first read; while busId is null this returns
        // null and tries again on each call.
        if (displayId == null) {
            generateDisplayId();
        }
        return displayId;
    }

    public Double getDualSerialNum() {
        return dualSerialNum;
    }

    public String getIsArrvLft() {
        return isArrvLft;
    }

    public double getLat() {
        return lat;
    }

    public Integer getLeftDistance() {
        return leftDistance;
    }

    public Integer getLeftStation() {
        return leftStation;
    }

    public Integer getLeftTime() {
        return leftTime;
    }

    public double getLng() {
        return lng;
    }

    public String getOrgName() {
        return orgName;
    }

    public float getPositionNum() {
        return positionNum;
    }

    public short getStationSeqNum() {
        return stationSeqNum;
    }

    public String getStatus() {
        return status;

    }

    public Integer getTarget() {
        return target;
    }

    public double getVelocity() {
        return velocity;
    }

    /**
     * velocity below 0.5 gives 0, from 0.5 up to and including 1.5 gives -1, and above 1.5 gives
     * 1. Example: 1.5 gives -1 and 1.51 gives 1. NaN fails both tests and gives 1.
     */
    public int getVelocityState() {
        if (velocity < 0.5) {
            return 0;
        } else if (velocity <= 1.5) {
            return -1;
        } else {
            return 1;
        }
    }

    public boolean isLuxury() {
        return luxury;
    }

    public void setActTime(Date actTime) {
        this.actTime = actTime;
    }

    public void setArrvStationNum(int arrvStationNum) {
        this.arrvStationNum = arrvStationNum;
    }

    public void setAverageVelocity(Double averageVelocity) {
        this.averageVelocity = averageVelocity;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusLineId(String busLineId) {
        this.busLineId = busLineId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setDualSerialNum(Double dualSerialNum) {
        this.dualSerialNum = dualSerialNum;
    }

    public void setIsArrvLft(String isArrvLft) {
        this.isArrvLft = isArrvLft;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeftDistance(Integer leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setLeftStation(Integer leftStation) {
        this.leftStation = leftStation;
    }

    public void setLeftTime(Integer leftTime) {
        this.leftTime = leftTime;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLuxury(boolean luxury) {
        this.luxury = luxury;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPositionNum(float positionNum) {
        this.positionNum = positionNum;
    }

    public void setStationSeqNum(short stationSeqNum) {
        this.stationSeqNum = stationSeqNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

}
