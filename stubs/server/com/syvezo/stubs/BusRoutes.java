/*
 * Replacement for the bus server's line, station and live-bus paths (buslines/..., busStations/...,
 * buses/...): the lines of stubs/data/bus-lines.json, each in both directions, over stops whose two
 * sides of the road (one per direction) are a few metres apart; buses run along each line at a steady
 * speed, placed from the clock (plus timeShift, which tests may move on).
 * Also the user's bus data (busFavorites/..., busAnnouncements/..., busProposals/...,
 * busProposalReplies/..., busComplaints): favourites kept per user and area (seeded from
 * stubs/data/bus-favorites.json), bulletins of the area paged newest first (bus-bulletins.json),
 * proposals with their replies (bus-proposals.json) and complaints, each checked and stored as posted.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BusRoutes {
	/** Speed of every bus, in metres per second. */
	public static final double SPEED = 8;
	/** Latitude between the two sides of a stop. */
	static final double SIDE_OFFSET = 0.00015;

	public static BusRoutes current;

	/** Added to the clock when placing buses, in milliseconds. */
	public volatile long timeShift;

	final int area;
	final List<Line> lines = new ArrayList<>();
	/** Stops by "name/side", in the order of the data file. */
	final Map<String, Stop> stops = new LinkedHashMap<>();
	/** Favourites of every user and area, in the order they were made. */
	public final List<JsonObject> favorites = new ArrayList<>();
	final List<JsonObject> bulletins = new ArrayList<>();
	public final List<JsonObject> proposals = new ArrayList<>();
	final List<JsonObject> replies = new ArrayList<>();
	public final List<JsonObject> complaints = new ArrayList<>();
	private int made;

	static class Stop {
		String id;
		String name;
		double lat;
		double lng;
		final List<Line> lines = new ArrayList<>();
	}

	static class Line {
		String id;
		String code;
		int direction;
		JsonObject data;
		final List<Stop> stops = new ArrayList<>();
		/** Distance of each stop from the first, along the line. */
		double[] at;
		int buses;
	}

	static void register(ReplacementServer server) {
		BusRoutes routes = new BusRoutes();
		current = routes;
		String n = "([-\\d.]+)";
		server.route("GET", REST + "buslines/simple/(\\d+)/([^/]+)/(\\d+)/(\\d+)", r -> routes.searchLines(r));
		server.route("GET", REST + "buslines/theOtherDirection/(\\d+)/([^/]+)", r -> routes.otherDirection(r));
		server.route("GET", REST + "buslines/syncMultiple/([^/]+)", r -> routes.sync(r.group(1)));
		server.route("GET", REST + "buslines/(\\d+)/([^/]+)/([^/]+)/([^/]+)", r -> routes.lineByStops(r));
		server.route("GET", REST + "buslines/(\\d+)/([^/]+)", r -> routes.line(r));
		server.route("GET", REST + "busStations/simple/(\\d+)/([^/]+)/(\\d+)/(\\d+)", r -> routes.searchStations(r));
		server.route("GET", REST + "busStations/nearby/(\\d+)/" + n + "/" + n + "/" + n, r -> routes.nearby(r));
		server.route("GET", REST + "buses/busline/(\\d+)/([^/]+)", r -> routes.busesOfLine(r));
		server.route("GET", REST + "buses/(\\d+)/([^/]+)", r -> routes.bus(r));
		server.route("GET", REST + "busFavorites/(\\d+)/([^/]+)", r -> routes.favorites(r));
		server.route("POST", REST + "busFavorites/deleteMultiple", r -> routes.deleteFavorites(r));
		server.route("POST", REST + "busFavorites/?", r -> routes.createFavorite(r.json().getAsJsonObject()));
		server.route("GET", REST + "busAnnouncements/(\\d+)/([^/]+)/(\\d+)/(\\d+)", r -> routes.bulletins(r));
		server.route("GET", REST + "busProposals/(\\d+)/([^/]+)", r -> routes.proposals(r));
		server.route("GET", REST + "busProposalReplies/([^/]+)", r -> routes.replies(r.group(1)));
		server.route("POST", REST + "busProposals", r -> routes.createProposal(r.json().getAsJsonObject()));
		server.route("POST", REST + "busComplaints", r -> routes.createComplaint(r.json().getAsJsonObject()));
	}

	BusRoutes() {
		JsonObject data = ReplacementServer.data("bus-lines.json").getAsJsonObject();
		area = data.get("area").getAsInt();
		JsonObject places = data.getAsJsonObject("stops");
		List<String> names = new ArrayList<>(places.keySet());
		for (JsonElement e : data.getAsJsonArray("lines")) {
			JsonObject line = e.getAsJsonObject();
			List<String> order = new ArrayList<>();
			for (JsonElement stop : line.getAsJsonArray("stops")) {
				order.add(stop.getAsString());
			}
			for (int direction = 0; direction < 2; direction++) {
				Line l = new Line();
				l.code = line.get("code").getAsString();
				l.direction = direction;
				l.id = l.code + "-" + direction;
				l.data = line;
				l.buses = line.get("buses").getAsInt();
				for (String name : order) {
					Stop stop = stops.get(name + "/" + direction);
					if (stop == null) {
						stop = new Stop();
						stop.id = "S" + (names.indexOf(name) + 1) + "-" + direction;
						stop.name = name;
						JsonArray p = places.getAsJsonArray(name);
						stop.lat = p.get(0).getAsDouble() + direction * SIDE_OFFSET;
						stop.lng = p.get(1).getAsDouble();
						stops.put(name + "/" + direction, stop);
					}
					stop.lines.add(l);
					l.stops.add(stop);
				}
				l.at = new double[l.stops.size()];
				for (int i = 1; i < l.stops.size(); i++) {
					l.at[i] = l.at[i - 1] + distance(l.stops.get(i - 1).lat, l.stops.get(i - 1).lng, l.stops.get(i).lat, l.stops.get(i).lng);
				}
				lines.add(l);
				order = new ArrayList<>(order);
				java.util.Collections.reverse(order);
			}
		}
		ReplacementServer.data("bus-favorites.json").getAsJsonArray().forEach(e -> favorites.add(e.getAsJsonObject()));
		ReplacementServer.data("bus-bulletins.json").getAsJsonArray().forEach(e -> bulletins.add(e.getAsJsonObject()));
		JsonObject talk = ReplacementServer.data("bus-proposals.json").getAsJsonObject();
		talk.getAsJsonArray("proposals").forEach(e -> proposals.add(e.getAsJsonObject()));
		talk.getAsJsonArray("replies").forEach(e -> replies.add(e.getAsJsonObject()));
	}

	/** Metres between two points on the earth's surface. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private boolean wrongArea(ReplacementServer.Request r) {
		return Integer.parseInt(r.group(1)) != area;
	}

	private static Object noArea() {
		return fail(404, "该地区尚未开通公交查询");
	}

	private Line findLine(String id) {
		for (Line l : lines) {
			if (l.id.equals(id)) {
				return l;
			}
		}
		return null;
	}

	/** The line as a list entry: no stations. */
	private JsonObject summary(Line l) {
		JsonObject o = new JsonObject();
		o.addProperty("id", l.id);
		o.addProperty("area", area);
		o.addProperty("lineName", l.data.get("lineName").getAsString());
		o.addProperty("startStationName", l.stops.get(0).name);
		o.addProperty("endStationName", l.stops.get(l.stops.size() - 1).name);
		return o;
	}

	private JsonObject detail(Line l) {
		JsonObject o = summary(l);
		o.addProperty("operationTime", l.data.get("operationTime").getAsString());
		o.addProperty("ticketPrice", l.data.get("ticketPrice").getAsString());
		o.addProperty("descrip", l.data.get("lineName").getAsString() + " " + o.get("startStationName").getAsString() + "-"
				+ o.get("endStationName").getAsString());
		JsonArray stations = new JsonArray();
		StringBuilder points = new StringBuilder();
		for (Stop s : l.stops) {
			JsonObject st = new JsonObject();
			st.addProperty("id", s.id);
			st.addProperty("stationName", s.name);
			st.addProperty("lat", s.lat);
			st.addProperty("lng", s.lng);
			stations.add(st);
			points.append(points.length() > 0 ? ";" : "").append(s.lng).append(',').append(s.lat);
		}
		o.add("stations", stations);
		o.addProperty("linePoints", points.toString());
		return o;
	}

	private JsonObject station(Stop s) {
		JsonObject o = new JsonObject();
		o.addProperty("id", s.id);
		o.addProperty("stationName", s.name);
		o.addProperty("lat", s.lat);
		o.addProperty("lng", s.lng);
		JsonArray ls = new JsonArray();
		for (Line l : s.lines) {
			ls.add(summary(l));
		}
		o.add("busLineList", ls);
		return o;
	}

	private static Map<String, Object> page(List<JsonObject> all, int offset, int count) {
		Map<String, Object> paging = new LinkedHashMap<>();
		paging.put("offset", offset);
		paging.put("len", count);
		paging.put("totalNum", all.size());
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("pageParam", paging);
		page.put("result", all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size())));
		return ok(page);
	}

	private Object searchLines(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		String key = r.group(2).trim();
		List<Line> found = new ArrayList<>();
		for (Line l : lines) {
			if (l.data.get("lineName").getAsString().contains(key)) {
				found.add(l);
			}
		}
		found.sort(Comparator.comparingInt((Line l) -> Integer.parseInt(l.code)).thenComparingInt(l -> l.direction));
		List<JsonObject> all = new ArrayList<>();
		found.forEach(l -> all.add(summary(l)));
		return page(all, Integer.parseInt(r.group(3)), Integer.parseInt(r.group(4)));
	}

	private Object line(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		Line l = findLine(r.group(2));
		return l == null ? fail(404, "没有找到该线路") : ok(detail(l));
	}

	/** The direction of the line with this code in which the start comes before the end. */
	private Object lineByStops(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		for (Line l : lines) {
			if (!l.code.equals(r.group(2)) && !l.data.get("lineName").getAsString().equals(r.group(2))) {
				continue;
			}
			int start = -1, end = -1;
			for (int i = 0; i < l.stops.size(); i++) {
				if (start < 0 && l.stops.get(i).name.equals(r.group(3))) {
					start = i;
				} else if (start >= 0 && l.stops.get(i).name.equals(r.group(4))) {
					end = i;
				}
			}
			if (end > start && start >= 0) {
				return ok(detail(l));
			}
		}
		return fail(404, "没有找到该线路");
	}

	private Object otherDirection(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		Line l = findLine(r.group(2));
		if (l == null) {
			return fail(404, "没有找到该线路");
		}
		return ok(detail(findLine(l.code + "-" + (1 - l.direction))));
	}

	private Object sync(String ids) {
		JsonArray result = new JsonArray();
		for (String id : ids.split(",")) {
			Line l = findLine(id);
			if (l != null) {
				result.add(detail(l));
			}
		}
		return ok(result);
	}

	private Object searchStations(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		String key = r.group(2).trim();
		List<JsonObject> all = new ArrayList<>();
		for (Stop s : stops.values()) {
			if (s.name.contains(key)) {
				all.add(station(s));
			}
		}
		return page(all, Integer.parseInt(r.group(3)), Integer.parseInt(r.group(4)));
	}

	/** Stops within the radius (metres) of the point, nearest first. */
	private Object nearby(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		double lng = Double.parseDouble(r.group(2));
		double lat = Double.parseDouble(r.group(3));
		double radius = Double.parseDouble(r.group(4));
		List<Stop> found = new ArrayList<>();
		for (Stop s : stops.values()) {
			if (distance(lat, lng, s.lat, s.lng) <= radius) {
				found.add(s);
			}
		}
		found.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lng)));
		JsonArray result = new JsonArray();
		found.forEach(s -> result.add(station(s)));
		return ok(result);
	}

	/**
	 * Bus k of n on a line: it runs from the first stop to the last at SPEED, then starts again,
	 * the n buses evenly spread.
	 */
	private JsonObject busOf(Line l, int k) {
		double length = l.at[l.at.length - 1];
		double t = (System.currentTimeMillis() + timeShift) / 1000.0;
		double s = (t * SPEED + k * length / l.buses) % length;
		int i = 0;
		while (i + 2 < l.at.length && l.at[i + 1] <= s) {
			i++;
		}
		double f = (s - l.at[i]) / (l.at[i + 1] - l.at[i]);
		Stop a = l.stops.get(i);
		Stop b = l.stops.get(i + 1);
		JsonObject o = new JsonObject();
		o.addProperty("busId", "H" + l.code + "0" + l.direction + (k + 1));
		o.addProperty("buslineId", l.id);
		o.addProperty("lat", a.lat + (b.lat - a.lat) * f);
		o.addProperty("lng", a.lng + (b.lng - a.lng) * f);
		o.addProperty("stationSeqNum", i + 1);
		o.addProperty("velocity", SPEED);
		o.addProperty("averageVelocity", SPEED);
		return o;
	}

	private Object busesOfLine(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		Line l = findLine(r.group(2));
		if (l == null) {
			return fail(404, "没有找到该线路");
		}
		JsonArray result = new JsonArray();
		for (int k = 0; k < l.buses && l.stops.size() > 1; k++) {
			result.add(busOf(l, k));
		}
		return ok(result);
	}

	private Object bus(ReplacementServer.Request r) {
		if (wrongArea(r)) {
			return noArea();
		}
		for (Line l : lines) {
			for (int k = 0; k < l.buses && l.stops.size() > 1; k++) {
				JsonObject bus = busOf(l, k);
				if (bus.get("busId").getAsString().equals(r.group(2))) {
					return ok(bus);
				}
			}
		}
		return fail(404, "没有找到该车辆");
	}

	/* ---------------- the user's bus data ---------------- */

	private static String text(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString().trim() : "";
	}

	/** The data files' "yyyy-MM-dd HH:mm:ss" as the Date the app parses; now when absent. */
	private static Date time(JsonObject o) {
		try {
			return o.has("updateTime") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(o, "updateTime")) : new Date();
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A stored record as the app gets it: its time as a Date. */
	private static JsonObject shown(JsonObject o) {
		JsonObject copy = o.deepCopy();
		copy.add("updateTime", ReplacementServer.GSON.toJsonTree(time(o)));
		return copy;
	}

	private static JsonObject user(String field, String value) {
		return UserRoutes.current == null || value.isEmpty() ? null : UserRoutes.current.find(field, value);
	}

	private synchronized Object favorites(ReplacementServer.Request r) {
		if (user("id", r.group(2)) == null) {
			return fail(401, "请先登录");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject f : favorites) {
			if (text(f, "userId").equals(r.group(2)) && text(f, "area").equals(r.group(1))) {
				found.add(shown(f));
			}
		}
		return ok(found);
	}

	/** A favourite of a known user, on a line of the area, from a station to a later one. */
	private synchronized Object createFavorite(JsonObject f) {
		if (user("id", text(f, "userId")) == null) {
			return fail(401, "请先登录");
		}
		if (text(f, "favoriteTag").isEmpty()) {
			return fail(400, "收藏名称不能为空");
		}
		Line l = findLine(text(f, "buslineId"));
		if (l == null || !text(f, "area").equals(String.valueOf(area))) {
			return fail(404, "没有找到该线路");
		}
		int on = -1, off = -1;
		for (int i = 0; i < l.stops.size(); i++) {
			on = l.stops.get(i).id.equals(text(f, "getOnStationId")) ? i : on;
			off = l.stops.get(i).id.equals(text(f, "getOffStationId")) ? i : off;
		}
		if (on < 0 || off <= on) {
			return fail(400, "下车站必须在上车站之后");
		}
		JsonObject stored = f.deepCopy();
		stored.addProperty("id", "F" + (100 + ++made));
		stored.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		favorites.add(stored);
		return ok(shown(stored));
	}

	/** Deletes the favourites with the posted ids; all must exist. */
	private synchronized Object deleteFavorites(ReplacementServer.Request r) {
		List<String> ids = new ArrayList<>();
		r.json().getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
		int count = 0;
		for (JsonObject f : favorites) {
			count += ids.contains(text(f, "id")) ? 1 : 0;
		}
		if (ids.isEmpty() || count != new java.util.HashSet<>(ids).size()) {
			return fail(404, "收藏不存在");
		}
		favorites.removeIf(f -> ids.contains(text(f, "id")));
		return ok(count);
	}

	/** Bulletins of the area ("all", or those whose title holds the key), newest first, paged. */
	private Object bulletins(ReplacementServer.Request r) {
		String key = r.group(2);
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject b : bulletins) {
			if (text(b, "area").equals(r.group(1)) && (key.equals("all") || text(b, "title").contains(key))) {
				found.add(b);
			}
		}
		found.sort(Comparator.comparing((JsonObject b) -> text(b, "updateTime")).reversed());
		List<JsonObject> all = new ArrayList<>();
		found.forEach(b -> all.add(shown(b)));
		return page(all, Integer.parseInt(r.group(3)), Integer.parseInt(r.group(4)));
	}

	/** The proposals the user made in the area, newest first. */
	private synchronized Object proposals(ReplacementServer.Request r) {
		JsonObject u = user("id", r.group(2));
		if (u == null) {
			return fail(401, "请先登录");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject p : proposals) {
			if (text(p, "proponent").equals(text(u, "userName")) && text(p, "area").equals(r.group(1))) {
				found.add(p);
			}
		}
		found.sort(Comparator.comparing((JsonObject p) -> time(p)).reversed());
		List<JsonObject> result = new ArrayList<>();
		found.forEach(p -> result.add(shown(p)));
		return ok(result);
	}

	private synchronized Object replies(String proposalId) {
		List<JsonObject> result = new ArrayList<>();
		for (JsonObject reply : replies) {
			if (text(reply, "proposalId").equals(proposalId)) {
				result.add(shown(reply));
			}
		}
		return ok(result);
	}

	/** A proposal of a known user with a title and content; it waits for an answer (state 1). */
	private synchronized Object createProposal(JsonObject p) {
		if (user("userName", text(p, "proponent")) == null) {
			return fail(401, "请先登录");
		}
		if (text(p, "title").isEmpty() || text(p, "content").isEmpty()) {
			return fail(400, "标题和内容不能为空");
		}
		JsonObject stored = p.deepCopy();
		stored.addProperty("id", "P" + (100 + ++made));
		stored.addProperty("state", "1");
		stored.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		proposals.add(stored);
		return ok(shown(stored));
	}

	/** A complaint about a line of the area, with its text. */
	private synchronized Object createComplaint(JsonObject c) {
		if (findLine(text(c, "lineId")) == null) {
			return fail(404, "没有找到该线路");
		}
		if (text(c, "content").isEmpty()) {
			return fail(400, "内容不能为空");
		}
		JsonObject stored = c.deepCopy();
		stored.addProperty("id", "C" + (100 + ++made));
		complaints.add(stored);
		return ok(null);
	}
}
