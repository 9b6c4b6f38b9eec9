package com.syvezo.advert.model;

/**
 * The device registered with the advert server.
 */
public class DeviceInfo {
	/**
	 * The fields are sent under these names. area may be null, and os is a plain int that defaults
	 * to 0.
	 */
	public Integer area;
	public String udid;
	public String vendor;
	public String model;
	public int os;
	public String version;
	public String isp;
}
