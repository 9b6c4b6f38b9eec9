/*
 * Serializable station record (id, name, area id) that is parsed from JSON station lists and
 * passed between activities as an intent extra.
 */
package com.syvezo.coach;

import java.io.Serializable;

public class CoachStation implements Serializable {

    /**
     * The id that CoachTicketActivity sends as the org or dest value of a ticket query.
     */
    private String stationId;

    /**
     * The name shown on buttons, in search rows and in the route title.
     */
    private String stationName;

    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }


}
