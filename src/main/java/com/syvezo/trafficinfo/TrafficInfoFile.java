package com.syvezo.trafficinfo;

/**
 * One picture attached to a traffic notice.
 */
public class TrafficInfoFile {
	/**
	 * No setter: only reflection or this class can fill it.
	 */
	private String fileUrl;

	public String getFileUrl() {
		return fileUrl;
	}
}
