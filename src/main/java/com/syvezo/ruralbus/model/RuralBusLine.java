/*
 * Mutable description of one bus line: its id, area, line name, start and end station names,
 * operating time, state and update time. It has plain getters and setters and no logic.
 */
package com.syvezo.ruralbus.model;

public class RuralBusLine {
	/**
	 * area and id are boxed, so they read as null until set, and unboxing them while unset throws.
	 */
	private Integer area;
	private String endStationName;
	private Integer id;
	private String lineName;
	/**
	 * Times and state are kept as raw strings here. No parsing or checking happens in this class.
	 */
	private String operationTime;
	private String startStationName;
	private String state;
	private String updateTime;

	public Integer getArea() {
		return area;
	}

	public String getEndStationName() {
		return endStationName;
	}

	public Integer getId() {
		return id;
	}

	public String getLineName() {
		return lineName;
	}

	public String getOperationTime() {
		return operationTime;
	}

	public String getStartStationName() {
		return startStationName;
	}

	public String getState() {
		return state;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setArea(Integer area) {
		this.area = area;
	}

	public void setEndStationName(String endStationName) {
		this.endStationName = endStationName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}

	public void setStartStationName(String startStationName) {
		this.startStationName = startStationName;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
