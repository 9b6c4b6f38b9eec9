package com.syvezo.taxi.model;

/**
 * A taxi near the passenger: state 0 free, 1 carrying passengers; meb tells whether its driver is
 * registered with the service (only such a taxi can be called directly).
 */
public class TaxiInfo {
	private String id;
	private String plate;
	private double lat;
	private double lng;
	private int state;
	/**
	 * meb and state are independent. A free taxi (state 0) may still be one that cannot be called
	 * directly.
	 */
	private boolean meb;

	public String getId() {
		return id;
	}

	public String getPlate() {
		return plate;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public int getState() {
		return state;
	}

	public boolean isMeb() {
		return meb;
	}
}
