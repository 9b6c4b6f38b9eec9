package com.syvezo.bus.model;

/**
 * One bus ride of a transfer plan: the line and the stations where the ride starts and ends, both
 * counted from 1.
 */
public class BusTransferSegment {

    private BusLine busLine;
    /**
     * Both indexes count from 1, so subtract one before indexing the line's station list.
     */
    private int     onIndex;
    private int     offIndex;

    public BusLine getBusLine() {
        return busLine;
    }

    public int getOffIndex() {
        return offIndex;
    }

    public int getOnIndex() {
        return onIndex;
    }
}
