/*
 * Replacement for the ticket and parcel servers: the coach paths of the app's server (stations by
 * name, buses between two stations on a date, stubs/data/ticket-coach.json); the train ticket host
 * (https, see TicketHttpsHost: station list, ticket query, fares and stops, ticket-train.json); the
 * flight SOAP search endpoint (ticket-flights.json); the airline logo host; and the parcel page
 * host (the page and its number lookup, ticket-parcels.json). Nothing is posted, so there is no
 * state to reset.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class TicketRoutes {
	/** Days ahead (after today) that coach and train tickets are sold for. */
	static final int PRESALE_DAYS = 20;

	static void register(ReplacementServer server) throws Exception {
		TicketRoutes routes = new TicketRoutes();
		server.route("GET", REST + "coach/tickets/([^/]+)/([^/]+)/([^/]+)", r -> routes.coachTickets(r.group(1), r.group(2), r.group(3)));
		server.route("GET", REST + "coach/([^/]+)", r -> ok(routes.coachStations(r.group(1))));
		server.route("POST", "/Flight/DomesticFlight/OTA_FlightSearch\\.asmx", r -> routes.flights(r.body));
		server.route("GET", "/newsky/images/airline/(\\w+)\\.gif", r -> routes.logo(r.group(1)));
		server.route("GET", "/index_all\\.html", r -> new ReplacementServer.Raw(200, "text/html;charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8)));
		server.route("GET", "/query/(\\w+)", r -> routes.parcel(r.group(1)));
		TicketHttpsHost.start(routes::train);
	}

	// ---------------------------------------------------------------- coach

	private JsonArray coachStations(String keyword) {
		JsonArray found = new JsonArray();
		for (JsonElement e : ReplacementServer.data("ticket-coach.json").getAsJsonObject().getAsJsonArray("stations")) {
			JsonObject station = e.getAsJsonObject();
			if (station.get("stationName").getAsString().contains(keyword.trim())) {
				station.remove("city");
				found.add(station);
			}
		}
		return found;
	}

	/** The buses from org (a station id, or a city for all its stations) to dest on the date. */
	private Object coachTickets(String org, String dest, String day) {
		LocalDate date;
		try {
			date = LocalDate.parse(day);
		} catch (DateTimeParseException e) {
			return fail(400, "日期格式不正确");
		}
		if (date.isBefore(LocalDate.now())) {
			return fail(1, "发车日期不能早于今天");
		}
		if (date.isAfter(LocalDate.now().plusDays(PRESALE_DAYS))) {
			return fail(2, "该日期车票尚未开售");
		}
		JsonObject data = ReplacementServer.data("ticket-coach.json").getAsJsonObject();
		Map<String, JsonObject> stations = new LinkedHashMap<>();
		for (JsonElement e : data.getAsJsonArray("stations")) {
			stations.put(e.getAsJsonObject().get("stationId").getAsString(), e.getAsJsonObject());
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("buses")) {
			JsonObject bus = e.getAsJsonObject();
			JsonObject sell = stations.get(bus.get("sellStationId").getAsString());
			boolean fromOrg = sell.get("stationId").getAsString().equals(org) || sell.get("city").getAsString().equals(org);
			LocalTime start = LocalTime.parse(bus.get("busStartTime").getAsString());
			boolean departed = date.equals(LocalDate.now()) && !start.isAfter(LocalTime.now());
			if (!fromOrg || !bus.get("stationId").getAsString().equals(dest) || departed
					|| !runsOn(bus, date)) {
				continue;
			}
			JsonObject to = stations.get(dest);
			bus.remove("days");
			bus.addProperty("sellStationName", sell.get("stationName").getAsString());
			bus.addProperty("stationName", to.get("stationName").getAsString());
			bus.addProperty("routeName", sell.get("stationName").getAsString() + "-" + to.get("stationName").getAsString());
			bus.addProperty("busDate", day);
			// nothing is sold here, so every seat is still for sale
			bus.addProperty("saleSeatQuantity", bus.get("totalSeat").getAsInt());
			bus.addProperty("remainTicket", bus.get("totalSeat").getAsInt());
			found.add(bus);
		}
		found.sort(Comparator.comparing(b -> b.get("busStartTime").getAsString()));
		return ok(found);
	}

	private static boolean runsOn(JsonObject schedule, LocalDate date) {
		for (JsonElement d : schedule.getAsJsonArray("days")) {
			if (d.getAsInt() == date.getDayOfWeek().getValue()) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- flight (SOAP)

	private Object flights(String request) {
		String from = tag(request, "DepartCity");
		String to = tag(request, "ArriveCity");
		String day = tag(request, "DepartDate");
		if (from == null || to == null || day == null) {
			return soap(500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>请求格式不正确</faultstring></soap:Fault>");
		}
		LocalDate date;
		try {
			date = LocalDate.parse(day);
		} catch (DateTimeParseException e) {
			return flightFailure("起飞日期格式不正确");
		}
		if (date.isBefore(LocalDate.now())) {
			return flightFailure("起飞日期不能早于今天");
		}
		if (from.equals(to)) {
			return flightFailure("出发城市与到达城市相同");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : ReplacementServer.data("ticket-flights.json").getAsJsonArray()) {
			JsonObject f = e.getAsJsonObject();
			if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to) && runsOn(f, date)) {
				found.add(f);
			}
		}
		found.sort(Comparator.comparing(f -> f.get("takeoff").getAsString()));
		StringBuilder xml = new StringBuilder("<FlightSearchResponse><FlightSearchResult><Header ResultCode=\"Success\" ResultMsg=\"\"/>");
		xml.append("<FlightSearchResponse><RecordCount>").append(found.size()).append("</RecordCount><FlightRoutes><DomesticFlightRoute>");
		xml.append("<DepartCity>").append(from).append("</DepartCity><ArriveCity>").append(to).append("</ArriveCity><FlightsList>");
		for (JsonObject f : found) {
			xml.append("<DomesticFlightData>");
			xml.append("<AirlineCode>").append(f.get("airline").getAsString()).append("</AirlineCode>");
			xml.append("<Flight>").append(f.get("flight").getAsString()).append("</Flight>");
			xml.append("<DPortCode>").append(f.get("dport").getAsString()).append("</DPortCode>");
			xml.append("<APortCode>").append(f.get("aport").getAsString()).append("</APortCode>");
			xml.append("<TakeOffTime>").append(day).append('T').append(f.get("takeoff").getAsString()).append(":00</TakeOffTime>");
			xml.append("<ArriveTime>").append(day).append('T').append(f.get("arrive").getAsString()).append(":00</ArriveTime>");
			xml.append("<CraftType>").append(f.get("craft").getAsString()).append("</CraftType>");
			xml.append("<Rate>").append(f.get("rate").getAsDouble()).append("</Rate>");
			xml.append("<Price>").append(String.format("%.2f", f.get("price").getAsDouble())).append("</Price>");
			xml.append("<AdultOilFee>").append(String.format("%.2f", f.get("oil").getAsDouble())).append("</AdultOilFee>");
			xml.append("<StopTimes>").append(f.get("stops").getAsInt()).append("</StopTimes>");
			xml.append("</DomesticFlightData>");
		}
		xml.append("</FlightsList></DomesticFlightRoute></FlightRoutes></FlightSearchResponse></FlightSearchResult></FlightSearchResponse>");
		return soap(200, xml.toString());
	}

	private static ReplacementServer.Raw flightFailure(String message) {
		return soap(200, "<FlightSearchResponse><FlightSearchResult><Header ResultCode=\"Fail\" ResultMsg=\"" + message
				+ "\"/></FlightSearchResult></FlightSearchResponse>");
	}

	private static ReplacementServer.Raw soap(int status, String body) {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
		return new ReplacementServer.Raw(status, "text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml == null ? "" : xml);
		return m.find() ? m.group(1).trim() : null;
	}

	/** The logo of an airline that flies in the data; others are not found. */
	private Object logo(String airline) throws Exception {
		for (JsonElement e : ReplacementServer.data("ticket-flights.json").getAsJsonArray()) {
			if (e.getAsJsonObject().get("airline").getAsString().equals(airline)) {
				// Each airline found in ticket-flights.json gets a generated 30 by 20 GIF filled
				// with one colour taken from the hash of its code, not a real logo; any other code
				// gets a plain-text 404.
				BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
				java.awt.Graphics g = image.getGraphics();
				g.setColor(Color.getHSBColor((airline.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
				g.fillRect(0, 0, 30, 20);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(image, "gif", out);
				return new ReplacementServer.Raw(200, "image/gif", out.toByteArray());
			}
		}
		return new ReplacementServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	// ---------------------------------------------------------------- parcels

	private Object parcel(String number) {
		for (JsonElement e : ReplacementServer.data("ticket-parcels.json").getAsJsonArray()) {
			JsonObject parcel = e.getAsJsonObject();
			if (parcel.get("number").getAsString().equalsIgnoreCase(number)) {
				parcel.addProperty("status", "200");
				return parcel;
			}
		}
		return Map.of("status", "201", "message", "查无结果，请检查单号");
	}

	/** The parcel page: a number box (#kuaidiNum) and a small $ helper that the app's script uses. */
	static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>快递查询</title>"
			+ "<meta name=\"viewport\" content=\"width=device-width\"><script>"
			+ "function $(s){var e=document.querySelector(s);return {val:function(v){if(v===undefined)return e.value;e.value=v;return this;}};}"
			+ "function query(){var n=$('#kuaidiNum').val().trim();if(!n)return;var x=new XMLHttpRequest();"
			+ "x.onload=function(){var r=JSON.parse(x.responseText),o=document.getElementById('result');"
			+ "if(r.status!='200'){o.textContent=r.message;return;}"
			+ "var h='<h3>'+r.company+' '+r.number+'</h3>';r.steps.forEach(function(s){h+='<p>'+s.time+'<br>'+s.context+'</p>';});o.innerHTML=h;};"
			+ "x.open('GET','/query/'+encodeURIComponent(n));x.send();}"
			+ "</script></head><body><input id=\"kuaidiNum\" type=\"text\" placeholder=\"请输入快递单号\">"
			+ "<button onclick=\"query()\">查询</button><div id=\"result\"></div></body></html>";

	// ---------------------------------------------------------------- train (https)

	private void train(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getRawPath();
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			JsonObject data = ReplacementServer.data("ticket-train.json").getAsJsonObject();
			byte[] body;
			String type = "application/json;charset=utf-8";
			int status = 200;
			if (path.equals("/otn/resources/js/framework/station_name.js")) {
				StringBuilder names = new StringBuilder();
				int i = 0;
				for (JsonElement e : data.getAsJsonArray("stations")) {
					JsonArray s = e.getAsJsonArray();
					names.append('@').append(s.get(3).getAsString()).append('|').append(s.get(0).getAsString()).append('|')
							.append(s.get(1).getAsString()).append('|').append(s.get(2).getAsString()).append('|')
							.append(s.get(3).getAsString()).append('|').append(i++);
				}
				body = ("var station_names ='" + names + "';").getBytes(StandardCharsets.UTF_8);
				type = "application/javascript;charset=utf-8";
			} else if (path.equals("/otn/lcxxcx/query")) {
				body = json(trainTickets(data, q.get("queryDate"), q.get("from_station"), q.get("to_station")));
			} else if (path.equals("/otn/leftTicket/queryTicketPrice")) {
				body = json(trainFares(data, q));
			} else if (path.equals("/otn/czxx/queryByTrainNo")) {
				body = json(trainStops(data, q));
			} else {
				status = 404;
				body = new byte[0];
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	private static byte[] json(Object answer) {
		return ReplacementServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	/** The 12306 envelope: httpstatus 200 and the data, or a data object saying why not. */
	private static Map<String, Object> answer(Object data) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("httpstatus", 200);
		answer.put("status", data != null);
		answer.put("data", data);
		return answer;
	}

	private static Map<String, Object> refuse(String message) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("flag", false);
		data.put("message", message);
		return answer(data);
	}

	/** The index of the stop at the station, or -1. */
	private static int stop(JsonObject train, String code) {
		JsonArray stops = train.getAsJsonArray("stops");
		for (int i = 0; i < stops.size(); i++) {
			if (stops.get(i).getAsJsonArray().get(0).getAsString().equals(code)) {
				return i;
			}
		}
		return -1;
	}

	private static String stationName(JsonObject data, String code) {
		for (JsonElement e : data.getAsJsonArray("stations")) {
			if (e.getAsJsonArray().get(1).getAsString().equals(code)) {
				return e.getAsJsonArray().get(0).getAsString();
			}
		}
		return code;
	}

	/** The seat type codes of a train (12306's seat_types), in the order of the seat table. */
	private static String seatTypes(JsonObject data, JsonObject train) {
		StringBuilder codes = new StringBuilder();
		for (JsonElement e : data.getAsJsonArray("seats")) {
			if (train.getAsJsonObject("seats").has(e.getAsJsonArray().get(0).getAsString())) {
				codes.append(e.getAsJsonArray().get(1).getAsString());
			}
		}
		return codes.toString();
	}

	private static String minutes(int m) {
		return String.format("%02d:%02d", m / 60, m % 60);
	}

	private static int minutesOf(String time) {
		LocalTime t = LocalTime.parse(time);
		return t.getHour() * 60 + t.getMinute();
	}

	private Map<String, Object> trainTickets(JsonObject data, String day, String from, String to) {
		LocalDate date;
		try {
			date = LocalDate.parse(day);
		} catch (Exception e) {
			return refuse("日期格式不正确");
		}
		if (date.isBefore(LocalDate.now()) || date.isAfter(LocalDate.now().plusDays(PRESALE_DAYS))) {
			return refuse("查询日期不在预售期内");
		}
		List<Map<String, Object>> datas = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("trains")) {
			JsonObject train = e.getAsJsonObject();
			int a = stop(train, from);
			int b = stop(train, to);
			if (a < 0 || b <= a) {
				continue;
			}
			JsonArray stops = train.getAsJsonArray("stops");
			String start = stops.get(a).getAsJsonArray().get(2).getAsString();
			String arrive = stops.get(b).getAsJsonArray().get(1).getAsString();
			Map<String, Object> t = new LinkedHashMap<>();
			t.put("train_no", train.get("train_no").getAsString());
			t.put("station_train_code", train.get("code").getAsString());
			t.put("from_station_telecode", from);
			t.put("to_station_telecode", to);
			t.put("from_station_name", stationName(data, from));
			t.put("to_station_name", stationName(data, to));
			t.put("start_time", start);
			t.put("arrive_time", arrive);
			t.put("lishi", minutes((minutesOf(arrive) - minutesOf(start) + 1440) % 1440));
			t.put("from_station_no", String.format("%02d", a + 1));
			t.put("to_station_no", String.format("%02d", b + 1));
			t.put("seat_types", seatTypes(data, train));
			JsonObject seats = train.getAsJsonObject("seats");
			for (String key : new String[] { "swz", "tz", "zy", "ze", "gr", "rw", "yw", "rz", "yz", "wz", "qt" }) {
				t.put(key + "_num", !seats.has(key) ? "--" : seats.get(key).getAsInt() == 0 ? "无" : seats.get(key).getAsString());
			}
			datas.add(t);
		}
		datas.sort(Comparator.comparing(t -> (String) t.get("start_time")));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("datas", datas);
		result.put("flag", true);
		result.put("searchDate", day);
		return answer(result);
	}

	private static JsonObject train(JsonObject data, String trainNo) {
		for (JsonElement e : data.getAsJsonArray("trains")) {
			if (e.getAsJsonObject().get("train_no").getAsString().equals(trainNo)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Fares between two stops (by stop number) for the seat types asked: rate per km times km. */
	private Map<String, Object> trainFares(JsonObject data, Map<String, String> q) {
		JsonObject train = train(data, q.get("train_no"));
		int a;
		int b;
		try {
			a = Integer.parseInt(q.get("from_station_no")) - 1;
			b = Integer.parseInt(q.get("to_station_no")) - 1;
		} catch (Exception e) {
			return answer(null);
		}
		if (train == null || a < 0 || b <= a || b >= train.getAsJsonArray("stops").size()) {
			return answer(null);
		}
		String asked = q.getOrDefault("seat_types", "");
		int km = train.getAsJsonArray("stops").get(b).getAsJsonArray().get(3).getAsInt()
				- train.getAsJsonArray("stops").get(a).getAsJsonArray().get(3).getAsInt();
		Map<String, Object> fares = new LinkedHashMap<>();
		JsonObject rates = train.getAsJsonObject("rates");
		for (JsonElement e : data.getAsJsonArray("seats")) {
			JsonArray seat = e.getAsJsonArray();
			String key = seat.get(0).getAsString();
			if (asked.contains(seat.get(1).getAsString()) && rates.has(key)) {
				fares.put(seat.get(2).getAsString(), fare(rates.get(key).getAsDouble() * km));
			}
		}
		// standing costs what the lowest seat costs
		if (train.getAsJsonObject("seats").has("wz")) {
			String lowest = rates.has("yz") ? "yz" : "ze";
			fares.put("WZ", fare(rates.get(lowest).getAsDouble() * km));
		}
		fares.put("train_no", train.get("train_no").getAsString());
		return answer(fares);
	}

	private static String fare(double yuan) {
		return String.format("¥%.1f", Math.round(yuan * 2) / 2.0);
	}

	private Map<String, Object> trainStops(JsonObject data, Map<String, String> q) {
		JsonObject train = train(data, q.get("train_no"));
		if (train == null) {
			return answer(null);
		}
		int a = stop(train, q.get("from_station_telecode"));
		int b = stop(train, q.get("to_station_telecode"));
		JsonArray stops = train.getAsJsonArray("stops");
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = 0; i < stops.size(); i++) {
			JsonArray s = stops.get(i).getAsJsonArray();
			String arrive = s.get(1).getAsString();
			String start = s.get(2).getAsString();
			Map<String, Object> stop = new LinkedHashMap<>();
			stop.put("station_no", String.format("%02d", i + 1));
			stop.put("station_name", stationName(data, s.get(0).getAsString()));
			stop.put("arrive_time", arrive.isEmpty() ? "----" : arrive);
			stop.put("start_time", start.isEmpty() ? "----" : start);
			stop.put("stopover_time", arrive.isEmpty() || start.isEmpty() ? "----"
					: (minutesOf(start) - minutesOf(arrive)) + "分钟");
			stop.put("isEnabled", i >= a && i <= b && a >= 0);
			list.add(stop);
		}
		Map<String, Object> inner = new LinkedHashMap<>();
		inner.put("data", list);
		return answer(inner);
	}
}
