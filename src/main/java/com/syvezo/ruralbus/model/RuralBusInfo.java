/*
 * Mutable holder for one bus's reported state: its ids, latitude and longitude, station sequence
 * number, velocity and two arrival-related values. It has no logic of its own. Every field has a
 * plain getter and setter, so an instance can be filled by a deserializer or by hand.
 */
package com.syvezo.ruralbus.model;

public class RuralBusInfo {
	private String busId;
	private String cardId;
	/**
	 * Boxed fields (dualSerialNum, isArriveDest) stay null until they are set. The primitive
	 * fields lat, lng, stationSeqNum and velocity default to 0 instead.
	 */
	private Double dualSerialNum;
	private Boolean isArriveDest;
	private String isArrvLft;
	private double lat;
	private double lng;
	/**
	 * A short, so it holds only values from -32768 to 32767.
	 */
	private short stationSeqNum;
	private double velocity;

	public String getBusId() {
		return busId;
	}

	public String getCardId() {
		return cardId;
	}

	public Double getDualSerialNum() {
		return dualSerialNum;
	}

	public Boolean getIsArriveDest() {
		return isArriveDest;
	}

	public String getIsArrvLft() {
		return isArrvLft;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public short getStationSeqNum() {
		return stationSeqNum;
	}

	public double getVelocity() {
		return velocity;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setDualSerialNum(Double dualSerialNum) {
		this.dualSerialNum = dualSerialNum;
	}

	public void setIsArriveDest(Boolean isArriveDest) {
		this.isArriveDest = isArriveDest;
	}

	public void setIsArrvLft(String isArrvLft) {
		this.isArrvLft = isArrvLft;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setStationSeqNum(short stationSeqNum) {
		this.stationSeqNum = stationSeqNum;
	}

	public void setVelocity(double velocity) {
		this.velocity = velocity;
	}

}
