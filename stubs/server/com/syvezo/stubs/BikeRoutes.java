/*
 * Replacement for the public-bicycle server: the stations of each area (stubs/data/bike-stations.json)
 * found around a point within a distance (nearest first) or by a keyword in their name, number or
 * address (paged from the offset the app sends), their borrowable counts by station id or number (a
 * count moves each time it is served, as bikes are borrowed and returned), and the favourites of
 * each user (seeded from stubs/data/bike-favorites.json), added after checking the station and
 * refused twice for one station, deleted by id.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BikeRoutes {
	/** station id to station, in the order of the data file */
	public final Map<String, JsonObject> stations = new LinkedHashMap<>();
	public final List<JsonObject> favorites = new ArrayList<>();
	private int lastFavorite;

	public static BikeRoutes current;

	static void register(ReplacementServer server) {
		BikeRoutes routes = new BikeRoutes();
		current = routes;
		for (JsonElement e : ReplacementServer.data("bike-stations.json").getAsJsonArray()) {
			routes.stations.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
		}
		for (JsonElement e : ReplacementServer.data("bike-favorites.json").getAsJsonArray()) {
			routes.favorites.add(e.getAsJsonObject());
		}
		routes.lastFavorite = routes.favorites.size();
		String stations = REST + "bikeStations/";
		server.route("GET", stations + "location/(\\d+)/([-\\d.]+)/([-\\d.]+)/([-\\d.]+)", r -> ok(routes.nearby(
				Integer.parseInt(r.group(1)), Double.parseDouble(r.group(2)), Double.parseDouble(r.group(3)),
				Double.parseDouble(r.group(4)))));
		server.route("GET", stations + "(\\d+)/([^/]+)/(\\d+)/(\\d+)", r -> ok(routes.search(Integer.parseInt(r.group(1)),
				r.group(2), Integer.parseInt(r.group(3)), Integer.parseInt(r.group(4)))));
		server.route("GET", stations + "(\\d+)/([^/]+)", r -> routes.station(Integer.parseInt(r.group(1)), r.group(2)));
		server.route("POST", stations + "(\\d+)", r -> ok(routes.status(Integer.parseInt(r.group(1)), r.json().getAsJsonArray())));
		server.route("GET", REST + "bikeFavorites/(\\d+)/([^/]+)", r -> ok(routes.favoritesOf(Integer.parseInt(r.group(1)), r.group(2))));
		server.route("POST", REST + "bikeFavorites/", r -> routes.addFavorite(r.json().getAsJsonObject()));
		server.route("DELETE", REST + "bikeFavorites/([^/]+)", r -> routes.deleteFavorite(r.group(1)));
	}

	/** The station as served, its borrowable count moved on by one borrow-and-return step. */
	private synchronized JsonObject served(JsonObject station) {
		int capacity = station.get("capacity").getAsInt();
		station.addProperty("canBorrowNumber", (station.get("canBorrowNumber").getAsInt() + 3) % (capacity + 1));
		return station.deepCopy();
	}

	/** The borrowable count last served for a station number. */
	public synchronized int borrowable(String number) {
		return find(-1, number).get("canBorrowNumber").getAsInt();
	}

	/** The station of an area (any area for -1) with this id or number. */
	synchronized JsonObject find(int area, String key) {
		for (JsonObject s : stations.values()) {
			if ((area < 0 || s.get("area").getAsInt() == area)
					&& (s.get("id").getAsString().equals(key) || s.get("stationNumber").getAsString().equals(key))) {
				return s;
			}
		}
		return null;
	}

	/** Metres between two points on the earth. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	private JsonArray nearby(int area, double lat, double lng, double within) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject s : stations.values()) {
			if (s.get("area").getAsInt() == area && distance(lat, lng, at(s, "lat"), at(s, "lng")) <= within) {
				found.add(s);
			}
		}
		found.sort(Comparator.comparingDouble(s -> distance(lat, lng, at(s, "lat"), at(s, "lng"))));
		JsonArray list = new JsonArray();
		for (JsonObject s : found) {
			list.add(served(s));
		}
		return list;
	}

	private static double at(JsonObject s, String field) {
		return s.get(field).getAsDouble();
	}

	private JsonArray search(int area, String keyword, int offset, int count) {
		JsonArray list = new JsonArray();
		int matched = 0;
		for (JsonObject s : stations.values()) {
			if (s.get("area").getAsInt() == area && (s.get("stationName").getAsString().contains(keyword)
					|| s.get("stationNumber").getAsString().contains(keyword) || s.get("location").getAsString().contains(keyword))) {
				if (matched >= offset && list.size() < count) {
					list.add(served(s));
				}
				matched++;
			}
		}
		return list;
	}

	private Object station(int area, String key) {
		JsonObject s = find(area, key);
		return s == null ? fail(404, "站点不存在") : ok(served(s));
	}

	private JsonArray status(int area, JsonArray keys) {
		JsonArray list = new JsonArray();
		for (JsonElement key : keys) {
			JsonObject s = find(area, key.getAsString());
			if (s != null) {
				list.add(served(s));
			}
		}
		return list;
	}

	private synchronized JsonArray favoritesOf(int area, String userId) {
		JsonArray list = new JsonArray();
		for (JsonObject f : favorites) {
			if (f.get("area").getAsInt() == area && f.get("userId").getAsString().equals(userId)) {
				JsonObject favorite = f.deepCopy();
				favorite.add("bikeStation", served(stations.get(f.get("bikeStationId").getAsString())));
				list.add(favorite);
			}
		}
		return list;
	}

	/** The favourites of a user on the server. */
	public synchronized List<String> favoriteStations(String userId) {
		List<String> ids = new ArrayList<>();
		for (JsonObject f : favorites) {
			if (f.get("userId").getAsString().equals(userId)) {
				ids.add(f.get("bikeStationId").getAsString());
			}
		}
		return ids;
	}

	private synchronized Object addFavorite(JsonObject request) {
		String userId = request.has("userId") ? request.get("userId").getAsString() : "";
		JsonObject s = request.has("bikeStationId") ? stations.get(request.get("bikeStationId").getAsString()) : null;
		if (userId.isEmpty()) {
			return fail(401, "请先登录");
		}
		if (s == null || !request.has("area") || s.get("area").getAsInt() != request.get("area").getAsInt()
				|| !s.get("stationNumber").equals(request.get("stationNumber"))) {
			return fail(404, "站点不存在");
		}
		if (favoriteStations(userId).contains(s.get("id").getAsString())) {
			return fail(409, "该站点已收藏");
		}
		JsonObject favorite = request.deepCopy();
		favorite.addProperty("id", "f" + (++lastFavorite));
		favorites.add(favorite);
		return ok(favorite);
	}

	private synchronized Object deleteFavorite(String id) {
		for (JsonObject f : favorites) {
			if (f.get("id").getAsString().equals(id)) {
				favorites.remove(f);
				return ok(f);
			}
		}
		return fail(404, "收藏不存在");
	}
}
