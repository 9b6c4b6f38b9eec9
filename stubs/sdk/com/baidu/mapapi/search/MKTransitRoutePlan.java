/* Stand-in for the Baidu search SDK's MKTransitRoutePlan: walking/driving routes and the lines ridden between them. */
package com.baidu.mapapi.search;

public class MKTransitRoutePlan {

	private final MKRoute[] routes;
	private final MKLine[] lines;
	private final int distance;

	MKTransitRoutePlan(MKRoute[] routes, MKLine[] lines, int distance) {
		this.routes = routes;
		this.lines = lines;
		this.distance = distance;
	}

	public int getNumRoute() {
		return routes.length;
	}

	public MKRoute getRoute(int index) {
		return routes[index];
	}

	public int getNumLines() {
		return lines.length;
	}

	public MKLine getLine(int index) {
		return lines[index];
	}

	/** Total length in metres. */
	public int getDistance() {
		return distance;
	}
}
