package com.syvezo.taxi.model;

/**
 * Why the dispatch server refuses a passenger's login: blacklisted or frozen (neither means the
 * account was dropped).
 */
public class TaxiAccountStatus {
	/**
	 * Both flags can be true at once. Each is false unless set.
	 */
	private boolean black;
	private boolean frozen;

	public boolean isBlack() {
		return black;
	}

	public boolean isFrozen() {
		return frozen;
	}
}
