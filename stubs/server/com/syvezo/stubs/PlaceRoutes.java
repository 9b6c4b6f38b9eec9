/*
 * Replacement for the place search host's /place/v2/search (Baidu Place API v2) and the rural bus
 * server (ruralBusLine/*, ruralBusInfo/buses). Places come from the map-search stand-in's own table
 * stubs/data/places.tsv: a place matches a query by its name or type, or by a type that
 * stubs/data/place-categories.json files under that category; only places within the radius of the
 * given point count, nearest first, one page at a time, in Baidu's JSON shape. Rural bus lines and
 * their buses come from stubs/data/ruralbus-lines.json; each bus moves one point along its line's
 * path (WGS-84) on every ask for that line, and the ask counts start afresh on reset().
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class PlaceRoutes {
	/** Seconds between two asks of the app's bus map, for the speed of a move. */
	static final int POLL_SECONDS = 10;

	/** How often each line's buses were asked for. */
	private final Map<Integer, Integer> asks = new HashMap<>();

	static void register(ReplacementServer server) {
		PlaceRoutes routes = new PlaceRoutes();
		server.route("GET", "/place/v2/search", r -> search(params(r.query)));
		server.route("GET", REST + "ruralBusLine/queryEndStation/all/(\\d+)", r -> ok(stations(Integer.parseInt(r.group(1)))));
		server.route("GET", REST + "ruralBusLine/queryByStartEndStation/(\\d+)/([^/]+)/([^/]+)",
				r -> ok(lines(Integer.parseInt(r.group(1)), r.group(2), r.group(3))));
		server.route("GET", REST + "ruralBusLine/all", r -> ok(lines(null, null, null)));
		server.route("GET", REST + "ruralBusInfo/buses/(\\d+)/(\\d+)",
				r -> routes.buses(Integer.parseInt(r.group(1)), Integer.parseInt(r.group(2))));
	}

	// ---- place search

	private static Object search(Map<String, String> p) throws IOException {
		// Any non-empty ak is accepted here; the Baidu service also rejects a key it does not
		// know.
		if (p.get("ak") == null || p.get("ak").isEmpty()) {
			return status(101, "AK参数不存在");
		}
		String query = p.get("query");
		String[] location = p.getOrDefault("location", "").split(",");
		double lat;
		double lng;
		int radius;
		int pageSize;
		int pageNum;
		try {
			lat = Double.parseDouble(location[0]);
			lng = Double.parseDouble(location[1]);
			radius = Integer.parseInt(p.getOrDefault("radius", "1000"));
			pageSize = Math.min(20, Integer.parseInt(p.getOrDefault("page_size", "10")));
			pageNum = Integer.parseInt(p.getOrDefault("page_num", "0"));
		} catch (RuntimeException e) {
			return status(2, "Parameter Invalid");
		}
		if (query == null || query.trim().isEmpty() || pageSize < 1 || pageNum < 0) {
			return status(2, "Parameter Invalid");
		}
		query = query.trim();
		JsonElement types = ReplacementServer.data("place-categories.json").getAsJsonObject().get(query);
		List<String> categoryTypes = new ArrayList<>();
		if (types != null) {
			types.getAsJsonArray().forEach(t -> categoryTypes.add(t.getAsString()));
		}
		List<Map.Entry<Long, Map<String, Object>>> found = new ArrayList<>();
		for (String[] place : places()) {
			double plat = Double.parseDouble(place[4]);
			double plng = Double.parseDouble(place[5]);
			long distance = Math.round(distance(lat, lng, plat, plng));
			boolean matches = place[0].contains(query) || place[3].contains(query) || categoryTypes.contains(place[3]);
			if (matches && distance <= radius) {
				Map<String, Object> result = new LinkedHashMap<>();
				result.put("name", place[0]);
				result.put("location", Map.of("lat", plat, "lng", plng));
				result.put("address", place[1]);
				result.put("uid", Integer.toHexString((place[0] + "|" + place[1]).hashCode()));
				if ("2".equals(p.get("scope"))) {
					result.put("detail_info", Map.of("distance", distance, "type", place[3]));
				}
				found.add(Map.entry(distance, result));
			}
		}
		if (p.getOrDefault("filter", "").contains("distance")) {
			found.sort(Map.Entry.comparingByKey());
		}
		Map<String, Object> answer = status(0, "ok");
		answer.put("total", found.size());
		int from = Math.min(found.size(), pageNum * pageSize);
		List<Map<String, Object>> results = new ArrayList<>();
		for (Map.Entry<Long, Map<String, Object>> e : found.subList(from, Math.min(found.size(), from + pageSize))) {
			results.add(e.getValue());
		}
		answer.put("results", results);
		return answer;
	}

	private static Map<String, Object> status(int status, String message) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", status);
		answer.put("message", message);
		return answer;
	}

	/** The rows of places.tsv (name, address, city, type, latitude, longitude), header left out. */
	private static List<String[]> places() throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("stubs.data", "stubs/data"), "places.tsv"),
				StandardCharsets.UTF_8)) {
			String[] cols = line.split("\t");
			if (cols.length >= 6 && !line.startsWith("#") && cols[4].trim().matches("-?[\\d.]+")) {
				for (int i = 0; i < cols.length; i++) {
					cols[i] = cols[i].trim();
				}
				rows.add(cols);
			}
		}
		return rows;
	}

	/** The query string's parameters; a value sent unencoded (UTF-8 bytes) is read as UTF-8 too. */
	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<>();
		if (query == null) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.toRadians(lat1);
		double b = Math.toRadians(lat2);
		double h = Math.pow(Math.sin((b - a) / 2), 2)
				+ Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}

	// ---- rural buses

	private static List<JsonObject> lineData() {
		List<JsonObject> lines = new ArrayList<>();
		ReplacementServer.data("ruralbus-lines.json").getAsJsonArray().forEach(e -> lines.add(e.getAsJsonObject()));
		return lines;
	}

	/** The area's stations other than the city end, in the order the lines name them. */
	private static List<String> stations(int area) {
		LinkedHashSet<String> names = new LinkedHashSet<>();
		for (JsonObject line : lineData()) {
			if (line.get("area").getAsInt() == area) {
				for (String end : new String[] { "startStationName", "endStationName" }) {
					String name = line.get(end).getAsString();
					if (!"市区".equals(name)) {
						names.add(name);
					}
				}
			}
		}
		return new ArrayList<>(names);
	}

	/** The lines of the area from start to end; with no area, every line. Path and buses are left out. */
	private static JsonArray lines(Integer area, String start, String end) {
		JsonArray result = new JsonArray();
		for (JsonObject line : lineData()) {
			if (area == null || line.get("area").getAsInt() == area && line.get("startStationName").getAsString().equals(start)
					&& line.get("endStationName").getAsString().equals(end)) {
				line.remove("path");
				line.remove("buses");
				result.add(line);
			}
		}
		return result;
	}

	/** The line's buses, each one point further along the path than at the last ask (round and round). */
	private Object buses(int area, int lineId) {
		JsonObject line = null;
		for (JsonObject l : lineData()) {
			if (l.get("area").getAsInt() == area && l.get("id").getAsInt() == lineId) {
				line = l;
			}
		}
		if (line == null) {
			return fail(404, "线路不存在");
		}
		int ask;
		synchronized (asks) {
			ask = asks.merge(lineId, 1, Integer::sum) - 1;
		}
		JsonArray path = line.getAsJsonArray("path");
		int n = path.size();
		List<Map<String, Object>> buses = new ArrayList<>();
		for (JsonElement e : line.getAsJsonArray("buses")) {
			JsonObject bus = e.getAsJsonObject();
			int at = (bus.get("offset").getAsInt() + ask) % n;
			JsonArray here = path.get(at).getAsJsonArray();
			double speed = 0;
			if (ask > 0 && at > 0) {
				JsonArray before = path.get(at - 1).getAsJsonArray();
				speed = distance(before.get(0).getAsDouble(), before.get(1).getAsDouble(), here.get(0).getAsDouble(),
						here.get(1).getAsDouble()) / POLL_SECONDS;
			}
			Map<String, Object> info = new LinkedHashMap<>();
			info.put("busId", bus.get("busId").getAsString());
			info.put("cardId", bus.get("cardId").getAsString());
			info.put("lat", here.get(0).getAsDouble());
			info.put("lng", here.get(1).getAsDouble());
			info.put("stationSeqNum", at);
			info.put("velocity", speed);
			info.put("isArriveDest", at == n - 1);
			info.put("isArrvLft", at == 0 ? "0" : "1");
			info.put("dualSerialNum", (double) at);
			buses.add(info);
		}
		return ok(buses);
	}
}
