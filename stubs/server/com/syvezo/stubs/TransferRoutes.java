/*
 * Replacement for the bus server's transfer planner (bustransfer/{area}/{lng1}/{lat1}/{lng2}/{lat2}/p):
 * plans over the lines of stubs/data/bus-lines.json (each in both directions, line and stop ids and the
 * sides of the road as the line paths give them) one ride, or two rides changing at a station both lines
 * stop at, from the line's stop nearest the start to its stop nearest the end; a walk to or from a stop
 * may be at most MAX_WALK metres. Distances are great-circle metres between the coordinates.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TransferRoutes {
	/** The longest walk to the first stop or from the last one, in metres. */
	static final double MAX_WALK = 1000;

	final int area;
	final List<Line> lines = new ArrayList<>();

	static class Stop {
		String id;
		String name;
		double lat;
		double lng;
	}

	static class Line {
		String id;
		String code;
		String name;
		final List<Stop> stops = new ArrayList<>();
	}

	/** One plan being built: its rides as {line, on, off} (0-based) and its walks. */
	static class Plan {
		final List<Object[]> rides = new ArrayList<>();
		double walk;
		double ride;
		int stations;
	}

	static void register(ReplacementServer server) {
		TransferRoutes routes = new TransferRoutes();
		String n = "([-\\d.]+)";
		server.route("GET", REST + "bustransfer/(\\d+)/" + n + "/" + n + "/" + n + "/" + n + "/p", r -> routes.plan(r));
	}

	TransferRoutes() {
		JsonObject data = ReplacementServer.data("bus-lines.json").getAsJsonObject();
		area = data.get("area").getAsInt();
		JsonObject places = data.getAsJsonObject("stops");
		List<String> names = new ArrayList<>(places.keySet());
		for (JsonElement e : data.getAsJsonArray("lines")) {
			JsonObject line = e.getAsJsonObject();
			List<String> order = new ArrayList<>();
			line.getAsJsonArray("stops").forEach(s -> order.add(s.getAsString()));
			for (int direction = 0; direction < 2; direction++) {
				Line l = new Line();
				l.code = line.get("code").getAsString();
				l.id = l.code + "-" + direction;
				l.name = line.get("lineName").getAsString();
				for (String name : direction == 0 ? order : reversed(order)) {
					Stop stop = new Stop();
					stop.id = "S" + (names.indexOf(name) + 1) + "-" + direction;
					stop.name = name;
					stop.lat = places.getAsJsonArray(name).get(0).getAsDouble() + direction * BusRoutes.SIDE_OFFSET;
					stop.lng = places.getAsJsonArray(name).get(1).getAsDouble();
					l.stops.add(stop);
				}
				lines.add(l);
			}
		}
	}

	private static List<String> reversed(List<String> order) {
		List<String> copy = new ArrayList<>(order);
		java.util.Collections.reverse(copy);
		return copy;
	}

	/** The index of the line's stop nearest the point. */
	private static int nearest(Line l, double lat, double lng) {
		int best = 0;
		for (int i = 1; i < l.stops.size(); i++) {
			if (walk(l, i, lat, lng) < walk(l, best, lat, lng)) {
				best = i;
			}
		}
		return best;
	}

	private static double walk(Line l, int i, double lat, double lng) {
		return BusRoutes.distance(lat, lng, l.stops.get(i).lat, l.stops.get(i).lng);
	}

	private static int indexOf(Line l, String stopName) {
		for (int i = 0; i < l.stops.size(); i++) {
			if (l.stops.get(i).name.equals(stopName)) {
				return i;
			}
		}
		return -1;
	}

	private static void ride(Plan plan, Line l, int on, int off) {
		plan.rides.add(new Object[] { l, on, off });
		plan.stations += off - on;
		for (int i = on; i < off; i++) {
			plan.ride += BusRoutes.distance(l.stops.get(i).lat, l.stops.get(i).lng, l.stops.get(i + 1).lat, l.stops.get(i + 1).lng);
		}
	}

	private Object plan(ReplacementServer.Request r) {
		if (Integer.parseInt(r.group(1)) != area) {
			return fail(404, "该地区尚未开通公交查询");
		}
		double lng1 = Double.parseDouble(r.group(2));
		double lat1 = Double.parseDouble(r.group(3));
		double lng2 = Double.parseDouble(r.group(4));
		double lat2 = Double.parseDouble(r.group(5));
		List<Plan> plans = new ArrayList<>();
		for (Line first : lines) {
			int on = nearest(first, lat1, lng1);
			if (walk(first, on, lat1, lng1) > MAX_WALK) {
				continue;
			}
			int off = nearest(first, lat2, lng2);
			if (off > on && walk(first, off, lat2, lng2) <= MAX_WALK) {
				Plan plan = new Plan();
				ride(plan, first, on, off);
				plan.walk = walk(first, on, lat1, lng1) + walk(first, off, lat2, lng2);
				plans.add(plan);
			}
			for (Line second : lines) {
				int last = nearest(second, lat2, lng2);
				if (second.code.equals(first.code) || walk(second, last, lat2, lng2) > MAX_WALK) {
					continue;
				}
				// the shortest way over a station both lines stop at
				Plan best = null;
				for (int change = on + 1; change < first.stops.size(); change++) {
					int board = indexOf(second, first.stops.get(change).name);
					if (board < 0 || board >= last) {
						continue;
					}
					Plan plan = new Plan();
					ride(plan, first, on, change);
					ride(plan, second, board, last);
					plan.walk = walk(first, on, lat1, lng1) + walk(second, last, lat2, lng2);
					if (best == null || plan.walk + plan.ride < best.walk + best.ride) {
						best = plan;
					}
				}
				if (best != null) {
					plans.add(best);
				}
			}
		}
		plans.sort(Comparator.comparingDouble(p -> p.walk + p.ride));
		JsonArray result = new JsonArray();
		for (Plan plan : plans) {
			result.add(toJson(plan));
		}
		return ok(result);
	}

	private JsonObject toJson(Plan plan) {
		JsonArray segments = new JsonArray();
		for (Object[] ride : plan.rides) {
			Line l = (Line) ride[0];
			JsonObject line = new JsonObject();
			line.addProperty("id", l.id);
			line.addProperty("area", area);
			line.addProperty("lineName", l.name);
			line.addProperty("startStationName", l.stops.get(0).name);
			line.addProperty("endStationName", l.stops.get(l.stops.size() - 1).name);
			JsonArray stations = new JsonArray();
			for (Stop s : l.stops) {
				JsonObject st = new JsonObject();
				st.addProperty("id", s.id);
				st.addProperty("stationName", s.name);
				st.addProperty("lat", s.lat);
				st.addProperty("lng", s.lng);
				stations.add(st);
			}
			line.add("stations", stations);
			JsonObject segment = new JsonObject();
			segment.add("busLine", line);
			// the app counts a line's stations from 1
			segment.addProperty("onIndex", (Integer) ride[1] + 1);
			segment.addProperty("offIndex", (Integer) ride[2] + 1);
			segments.add(segment);
		}
		JsonObject o = new JsonObject();
		o.add("segments", segments);
		o.addProperty("totalDistance", plan.walk + plan.ride);
		o.addProperty("tranferCount", plan.rides.size() - 1);
		o.addProperty("stationCount", plan.stations);
		o.addProperty("walkDistance", plan.walk);
		return o;
	}
}
