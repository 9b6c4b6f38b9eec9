/*
 * Plain data holder for one transfer route: a list of BusTransferSegment plus totals for distance,
 * transfers, stations and walking distance. Nothing here derives the totals from the segments, so
 * the caller that sets the segments must also set matching totals.
 */
package com.syvezo.bus.model;

import java.util.List;

public class BusTransferRoute {

    /**
     * Null until setSegments is called; getSegments returns the stored list itself, not a copy.
     */
    private List<BusTransferSegment> segments;

    /**
     * Doubles with no unit given here; both start at 0.
     */
    private double                   totalDistance;
    private int                      tranferCount;
    private int                      stationCount;
    private double                   walkDistance;

    public List<BusTransferSegment> getSegments() {
        return segments;
    }

    public int getStationCount() {
        return stationCount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public int getTranferCount() {
        return tranferCount;
    }

    public double getWalkDistance() {
        return walkDistance;
    }

    public void setSegments(List<BusTransferSegment> segments) {
        this.segments = segments;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTranferCount(int tranferCount) {
        this.tranferCount = tranferCount;
    }

    public void setWalkDistance(double walkDistance) {
        this.walkDistance = walkDistance;
    }

}
