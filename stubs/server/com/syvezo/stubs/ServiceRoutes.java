/*
 * Replacement for the car repair, driving school and traffic notice paths of the app's "bus" and
 * "traffic" servers: repair shops (stubs/data/service-carrepairs.json) and driving schools
 * (service-schools.json) by city and district or within a radius of a WGS-84 point (the shops' own
 * coordinate system, longitude first in the path), their ratings (seeded from service-comments.json;
 * one per user and shop or school, newest first), training hours by ID number
 * (service-drivingtimes.json), and the traffic notices of an area (service-trafficinfo.json), newest
 * first, paged, with their pictures.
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

public class ServiceRoutes {
	private static final String COORD = "(-?[\\d.]+)";

	/** Ratings kept per kind ("shopId" or "schoolId" names the rated thing). */
	public final List<Map<String, Object>> repairRates = new ArrayList<>();
	public final List<Map<String, Object>> schoolRates = new ArrayList<>();

	public static ServiceRoutes current;

	static void register(ReplacementServer server) {
		ServiceRoutes routes = new ServiceRoutes();
		current = routes;
		JsonObject seed = ReplacementServer.data("service-comments.json").getAsJsonObject();
		routes.seed(seed.getAsJsonArray("carRepair"), routes.repairRates, "shopId");
		routes.seed(seed.getAsJsonArray("school"), routes.schoolRates, "schoolId");

		server.route("GET", REST + "carRepair/simple/([^/]+)/all/(\\d+)/(\\d+)", r -> ok(page(
				inArea(places("service-carrepairs.json"), r.group(1)), r.group(2), r.group(3))));
		server.route("GET", REST + "carRepair/nearby/all/" + COORD + "/" + COORD + "/(\\d+)", r -> ok(nearby(
				places("service-carrepairs.json"), r.group(1), r.group(2), r.group(3))));
		server.route("GET", REST + "driverTrainingSchool/simple/([^/]+)/all/(\\d+)/(\\d+)", r -> ok(page(
				inArea(places("service-schools.json"), r.group(1)), r.group(2), r.group(3))));
		server.route("GET", REST + "driverTrainingSchool/nearby/all/" + COORD + "/" + COORD + "/(\\d+)", r -> ok(nearby(
				places("service-schools.json"), r.group(1), r.group(2), r.group(3))));

		server.route("POST", REST + "carRepairComment",
				r -> routes.rate(r, routes.repairRates, "shopId", "service-carrepairs.json"));
		server.route("GET", REST + "carRepairComment/simple/(\\d+)/(\\d+)/(\\d+)",
				r -> ok(page(routes.ratesOf(routes.repairRates, "shopId", r.group(1), null), r.group(2), r.group(3))));
		server.route("GET", REST + "carRepairComment/shopIdUserId/(\\d+)/([^/]+)",
				r -> ok(routes.ratesOf(routes.repairRates, "shopId", r.group(1), r.group(2))));
		server.route("POST", REST + "driverTrainingSchoolComment",
				r -> routes.rate(r, routes.schoolRates, "schoolId", "service-schools.json"));
		server.route("GET", REST + "driverTrainingSchoolComment/simple/(\\d+)/(\\d+)/(\\d+)",
				r -> ok(page(routes.ratesOf(routes.schoolRates, "schoolId", r.group(1), null), r.group(2), r.group(3))));
		server.route("GET", REST + "driverTrainingSchoolComment/schoolIdUserId/(\\d+)/([^/]+)",
				r -> ok(routes.ratesOf(routes.schoolRates, "schoolId", r.group(1), r.group(2))));

		server.route("GET", REST + "driverTrainingTime/([^/]+)", r -> drivingTime(r.group(1)));

		server.route("GET", REST + "trafficinfo/(\\d+)/(\\d+)/(\\d+)",
				r -> ok(page(notices(Integer.parseInt(r.group(1))), r.group(2), r.group(3))));
		server.route("GET", REST + "trafficinfo/(\\d+)/(\\w+)", r -> notice(Integer.parseInt(r.group(1)), r.group(2)));
		server.route("GET", REST + "trafficinfo/files/(\\w+?)(_small)?\\.png",
				r -> new ReplacementServer.Raw(200, "image/png", RegionRoutes.image(r.group(1))));
	}

	private static List<JsonObject> places(String file) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : ReplacementServer.data(file).getAsJsonArray()) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	/** The key is a district ("任城区") or a city followed by an optional district ("济宁市", "济宁市任城区"). */
	private static List<JsonObject> inArea(List<JsonObject> places, String key) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject p : places) {
			String area = p.get("area").getAsString();
			if (key.equals(area) || (p.get("city").getAsString() + area).startsWith(key)) {
				found.add(p);
			}
		}
		return found;
	}

	/** Places within the radius (metres) of the point, nearest first. */
	private static List<JsonObject> nearby(List<JsonObject> places, String lng, String lat, String radius) {
		double x = Double.parseDouble(lng);
		double y = Double.parseDouble(lat);
		int r = Integer.parseInt(radius);
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject p : places) {
			double d = distance(y, x, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
			if (d <= r) {
				p.addProperty("distance", d);
				found.add(p);
			}
		}
		found.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
		for (JsonObject p : found) {
			p.remove("distance");
		}
		return found;
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** The app's page: {"pageParam":{"len","offset","totalNum"},"result":[...]}. */
	private static Map<String, Object> page(List<?> all, String offset, String len) {
		int from = Math.min(Integer.parseInt(offset), all.size());
		int to = Math.min(from + Integer.parseInt(len), all.size());
		Map<String, Object> param = new LinkedHashMap<>();
		param.put("len", Integer.parseInt(len));
		param.put("offset", Integer.parseInt(offset));
		param.put("totalNum", all.size());
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("pageParam", param);
		page.put("result", new ArrayList<>(all.subList(from, to)));
		return page;
	}

	private static Date time(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	private void seed(JsonArray rates, List<Map<String, Object>> into, String idName) {
		for (JsonElement e : rates) {
			JsonObject o = e.getAsJsonObject();
			into.add(rate(idName, o.get(idName).getAsLong(), o.get("userId").getAsString(), o.get("score").getAsInt(),
					o.get("comments").getAsString(), time(o.get("createTime").getAsString())));
		}
	}

	private static Map<String, Object> rate(String idName, long id, String userId, int score, String comments, Date at) {
		Map<String, Object> rate = new LinkedHashMap<>();
		rate.put(idName, id);
		rate.put("userId", userId);
		rate.put("score", score);
		rate.put("comments", comments);
		rate.put("createTime", at);
		return rate;
	}

	/** The ratings of one shop or school (of one user if userId is given), newest first. */
	private List<Map<String, Object>> ratesOf(List<Map<String, Object>> rates, String idName, String id, String userId) {
		List<Map<String, Object>> found = new ArrayList<>();
		synchronized (rates) {
			for (Map<String, Object> rate : rates) {
				if (rate.get(idName).toString().equals(id) && (userId == null || userId.equals(rate.get("userId")))) {
					found.add(rate);
				}
			}
		}
		found.sort((a, b) -> ((Date) b.get("createTime")).compareTo((Date) a.get("createTime")));
		return found;
	}

	/** Stores a posted rating after checking the rated place, the user, the score and that the user has not rated it yet. */
	private Object rate(ReplacementServer.Request r, List<Map<String, Object>> rates, String idName, String file) {
		JsonObject body = r.json().getAsJsonObject();
		if (!body.has(idName) || !body.has("userId") || !body.has("score")) {
			return fail(400, "评价信息不完整");
		}
		long id = body.get(idName).getAsLong();
		boolean known = false;
		for (JsonObject p : places(file)) {
			known |= p.get("id").getAsLong() == id;
		}
		if (!known) {
			return fail(404, "评价对象不存在");
		}
		int score = body.get("score").getAsInt();
		if (score < 1 || score > 5) {
			return fail(400, "请选择1到5星评分");
		}
		String userId = body.get("userId").getAsString();
		String comments = body.has("comments") ? body.get("comments").getAsString() : "";
		synchronized (rates) {
			if (!ratesOf(rates, idName, String.valueOf(id), userId).isEmpty()) {
				return fail(409, "您已经评价过了");
			}
			Map<String, Object> rate = rate(idName, id, userId, score, comments, new Date());
			rates.add(rate);
			return ok(rate);
		}
	}

	private static Object drivingTime(String idNo) {
		for (JsonElement e : ReplacementServer.data("service-drivingtimes.json").getAsJsonArray()) {
			if (e.getAsJsonObject().get("idNo").getAsString().equalsIgnoreCase(idNo.trim())) {
				return ok(e);
			}
		}
		return fail(404, "学员不存在");
	}

	/** The notices of an area, newest update first; the pictures become files on this server. */
	private static List<Map<String, Object>> notices(int areaCode) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (JsonElement e : ReplacementServer.data("service-trafficinfo.json").getAsJsonArray()) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("areaCode").getAsInt() != areaCode) {
				continue;
			}
			Map<String, Object> notice = new LinkedHashMap<>();
			for (String name : new String[] { "id", "infoTitle", "infoTitleSub", "infoContent" }) {
				notice.put(name, o.get(name).getAsString());
			}
			notice.put("areaCode", areaCode);
			notice.put("addTime", time(o.get("addTime").getAsString()));
			notice.put("updateTime", time(o.get("updateTime").getAsString()));
			List<Map<String, String>> files = new ArrayList<>();
			for (JsonElement p : o.getAsJsonArray("pictures")) {
				files.add(Map.of("fileUrl", "http://" + ReplacementServer.address() + REST + "trafficinfo/files/"
						+ p.getAsString() + ".png"));
			}
			notice.put("haveImages", !files.isEmpty());
			if (!files.isEmpty()) {
				notice.put("url", files.get(0).get("fileUrl"));
			}
			notice.put("files", files);
			list.add(notice);
		}
		list.sort((a, b) -> ((Date) b.get("updateTime")).compareTo((Date) a.get("updateTime")));
		return list;
	}

	private static Object notice(int areaCode, String id) {
		for (Map<String, Object> notice : notices(areaCode)) {
			if (notice.get("id").equals(id)) {
				return ok(notice);
			}
		}
		return fail(404, "公告不存在");
	}
}
