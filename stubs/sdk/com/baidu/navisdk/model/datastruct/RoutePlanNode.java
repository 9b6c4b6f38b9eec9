/* Stand-in for the Baidu navigation SDK's RoutePlanNode: a route point with a name; coordinates are kept and
 * returned as given (the app passes degrees times 1E5). */
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {

	private final int latitude;
	private final int longitude;
	private final int from;
	private final String name;
	private final String description;

	public RoutePlanNode(int latitude, int longitude, int from, String name, String description) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.from = from;
		this.name = name;
		this.description = description;
	}

	public int getLatitudeE6() {
		return latitude;
	}

	public int getLongitudeE6() {
		return longitude;
	}

	public String getName() {
		return name;
	}
}
