/*
 * Plain holder for one train in the ticket list, filled field by field by TicketListCallback from
 * the reply's entries. Its station codes feed the stop query, while its station numbers and
 * seatTypes feed the fare query in TrainTicketActivity. ticketInfo maps a seat label to its status
 * text in seatTypeTable order, leaving out seat types marked "--".
 */
package com.syvezo.train;

import java.util.Map;

public class TrainTicketInfo {
	/**
	 * The reply's "train_no" value, which both follow-up queries take as the train identifier;
	 * trainNum holds "station_train_code", the code shown for the train.
	 */
	private String trainNo;
	private String trainNum;
	private String arrTime;
	private String depTime;
	private String fromStation;
	private String toStation;
	/**
	 * Telecodes used by the stop query, as opposed to the route numbers in fromStationNo and
	 * toStationNo.
	 */
	private String fromStationCode;
	private String toStationCode;
	private String fromStationNo;
	private String toStationNo;
	/**
	 * Taken from the reply's "lishi" field and kept as text without parsing.
	 */
	private String lastTime;
	/**
	 * Passed unchanged into the fare query.
	 */
	private String seatTypes;
	private Map<String, String> ticketInfo;

	public String getArrTime() {
		return arrTime;
	}

	public String getDepTime() {
		return depTime;
	}

	public String getFromStation() {
		return fromStation;
	}

	public String getFromStationCode() {
		return fromStationCode;
	}

	public String getFromStationNo() {
		return fromStationNo;
	}

	public String getLastTime() {
		return lastTime;
	}

	public String getSeatTypes() {
		return seatTypes;
	}

	public Map<String, String> getTicketInfo() {
		return ticketInfo;
	}

	public String getToStation() {
		return toStation;
	}

	public String getToStationCode() {
		return toStationCode;
	}

	public String getToStationNo() {
		return toStationNo;
	}

	public String getTrainNo() {
		return trainNo;
	}

	public String getTrainNum() {
		return trainNum;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public void setFromStationCode(String fromStationCode) {
		this.fromStationCode = fromStationCode;
	}

	public void setFromStationNo(String fromStationNo) {
		this.fromStationNo = fromStationNo;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public void setSeatTypes(String seatTypes) {
		this.seatTypes = seatTypes;
	}

	/**
	 * Stores the given map itself, so later changes made through the caller's reference show up
	 * here.
	 */
	public void setTicketInfo(Map<String, String> ticket) {
		this.ticketInfo = ticket;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	public void setToStationCode(String toStationCode) {
		this.toStationCode = toStationCode;
	}

	public void setToStationNo(String toStationNo) {
		this.toStationNo = toStationNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public void setTrainNum(String trainNum) {
		this.trainNum = trainNum;
	}

}
