package com.syvezo.poi;

/**
 * One place of the place search answer: name, address and location in degrees.
 */
class PoiInfo {
	String name;
	String address;
	Location location;

	static class Location {
		/**
		 * These are floats, so only about seven significant digits survive.
		 */
		float lat;
		float lng;
	}
}
