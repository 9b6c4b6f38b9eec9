/* Stand-in for the Baidu search SDK's MKLine: a bus (type 0) or subway (type 1) ride in a transit plan. */
package com.baidu.mapapi.search;

public class MKLine {

	private final String title;
	private final int type;
	private final int numViaStops;
	private final MKPoiInfo getOnStop;
	private final MKPoiInfo getOffStop;

	MKLine(String title, int type, int numViaStops, MKPoiInfo getOnStop, MKPoiInfo getOffStop) {
		this.title = title;
		this.type = type;
		this.numViaStops = numViaStops;
		this.getOnStop = getOnStop;
		this.getOffStop = getOffStop;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int getNumViaStops() {
		return numViaStops;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}
}
