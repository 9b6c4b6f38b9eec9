/*
 * Serializable station record passed between activities as an Intent extra.
 * TrainStationInputActivity fills its four fields from a matched station entry, the ticket query
 * uses stationCode, and the screens show stationName.
 */
package com.syvezo.train;

import java.io.Serializable;

public class TrainStation implements Serializable{

	private String stationName;

	private String stationCode;

	private String pinyin;

	private String shortName;
	
	public String getPinyin() {
		return pinyin;
	}

	public String getShortName() {
		return shortName;
	}

	public String getStationCode() {
		return stationCode;
	}

	public String getStationName() {
		return stationName;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

}
