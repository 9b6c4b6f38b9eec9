/*
 * Stop record for one station on a train's route. Gson fills it from JSON, using the keys named in
 * the @SerializedName annotations, and it is passed between activities as Serializable.
 * TrainStopAdapter shows its station number, name, arrival, departure and stopover time as text.
 */
package com.syvezo.train;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainStopInfo implements Serializable {

	private boolean isEnabled;

	@SerializedName("arrive_time")
	private String arriveTime;

	@SerializedName("start_time")
	private String startTime;
	@SerializedName("station_name")
	private String stationName;
	@SerializedName("station_no")
	private String stationNo;
	@SerializedName("stopover_time")
	private String stopoverTime;

	public TrainStopInfo() {
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStationNo() {
		return stationNo;
	}

	public String getStopoverTime() {
		return stopoverTime;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStationNo(String stationNo) {
		this.stationNo = stationNo;
	}

	public void setStopoverTime(String stopoverTime) {
		this.stopoverTime = stopoverTime;
	}

}
