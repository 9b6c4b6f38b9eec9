/*
 * Stand-in for the taxi dispatch server, which stands between passengers' and drivers' machines:
 * a plain UDP server on this machine's loopback address (ReplacementServer.address()) and the taxi
 * udpPort of stubs/data/servers.json, speaking the app's message format (one JSON
 * {"head":..., "data":...} per datagram; replies name the request they answer in head.pid). It
 * acknowledges what asks for it, logs passengers in (refusing the accounts listed in
 * stubs/data/taxi-passengers.json), answers nearby free taxis from stubs/data/taxi-drivers.json by
 * distance, gives each call a uuid and has the nearest free taxi (or the one called) answer it
 * after answerDelay, keeps bookings and refuses one within an hour of another, and answers cancel,
 * rating, breach report, reservation queries and driver position. The drivers' own actions can
 * also be played through answer, acceptBooking, cancelByDriver and moveTaxi.
 */
package com.syvezo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaxiDispatcher {
	/** How long a driver takes to answer a call, in ms (answer() makes one answer at once). */
	public static long answerDelay = 1000;
	/** Taxis within this many metres of a point are near it. */
	static final double RADIUS = 3000;
	private static final long HOUR = 3600 * 1000;

	/** An order as the dispatcher keeps it: state 1 pending, 2 canceled, 4 a taxi assigned. */
	public static class Order {
		public String uuid;
		public int type;
		public String phone;
		public JsonObject call;
		public long ctime;
		public long apptime;
		public int state = 1;
		public JsonObject taxi;
		public boolean confirmed;
		public boolean rated;
		public boolean reported;
	}

	private static TaxiDispatcher instance;

	private final DatagramSocket socket;
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "taxi-drivers");
		t.setDaemon(true);
		return t;
	});
	private int nextId = 1;
	/** Answers scheduled before a reset are dropped. */
	private int generation;

	private List<JsonObject> taxis;
	/** Login token to the passenger's phone. */
	private final Map<String, String> tokens = new HashMap<>();
	/** Where each passenger (by phone) was last heard from; pushes go there. */
	private final Map<String, SocketAddress> addresses = new HashMap<>();
	public final Map<String, Order> orders = new LinkedHashMap<>();
	/** Every message received, in order. */
	public final List<JsonObject> received = new ArrayList<>();

	private TaxiDispatcher() throws IOException {
		socket = new DatagramSocket(new InetSocketAddress(ReplacementServer.address(), port()));
		Thread receiver = new Thread(this::receive, "taxi-dispatcher");
		receiver.setDaemon(true);
		receiver.start();
	}

	/** Starts the dispatcher once per process; later calls return it. */
	public static synchronized TaxiDispatcher start() {
		if (instance == null) {
			try {
				instance = new TaxiDispatcher();
			} catch (IOException e) {
				throw new IllegalStateException("cannot listen on " + ReplacementServer.address() + ":" + port(), e);
			}
		}
		return instance;
	}

	public static TaxiDispatcher current() {
		return instance;
	}

	/** Forgets passengers, orders and messages and reloads the taxis. */
	public synchronized void reset() {
		generation++;
		taxis = new ArrayList<>();
		for (JsonElement e : ReplacementServer.data("taxi-drivers.json").getAsJsonArray()) {
			taxis.add(e.getAsJsonObject());
		}
		tokens.clear();
		addresses.clear();
		orders.clear();
		received.clear();
	}

	/** The messages of one type received so far. */
	public synchronized List<JsonObject> received(int type) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject msg : received) {
			if (msg.getAsJsonObject("head").get("type").getAsInt() == type) {
				list.add(msg);
			}
		}
		return list;
	}

	/** The driver nearest to a pending booking accepts it; false when none is free nearby. */
	public synchronized boolean acceptBooking(String uuid) {
		Order order = orders.get(uuid);
		if (order == null || order.type != 2 || order.state != 1) {
			return false;
		}
		JsonObject taxi = nearestFree(order);
		if (taxi == null) {
			return false;
		}
		assign(order, taxi);
		return true;
	}

	/** The assigned driver cancels the order; the passenger hears of it. */
	public synchronized void cancelByDriver(String uuid) {
		Order order = orders.get(uuid);
		order.state = 2;
		if (order.taxi != null && order.type != 2) {
			order.taxi.addProperty("state", 0);
		}
		JsonObject data = new JsonObject();
		data.addProperty("uuid", uuid);
		push(order.phone, 40, data);
	}

	/** A driver's machine reports its position. */
	public synchronized void moveTaxi(String id, double lat, double lng) {
		JsonObject taxi = taxi(id);
		taxi.addProperty("lat", lat);
		taxi.addProperty("lng", lng);
	}

	private static int port() {
		for (Map.Entry<String, JsonElement> region : ReplacementServer.data("servers.json").getAsJsonObject().entrySet()) {
			JsonObject taxi = region.getValue().getAsJsonObject().getAsJsonObject("functions").getAsJsonObject("taxi");
			if (taxi != null && taxi.has("udpPort")) {
				return taxi.get("udpPort").getAsInt();
			}
		}
		throw new IllegalStateException("no taxi udpPort in servers.json");
	}

	private void receive() {
		byte[] buffer = new byte[65536];
		while (true) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
				handle(JsonParser.parseString(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8))
						.getAsJsonObject(), packet.getSocketAddress());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private synchronized void handle(JsonObject msg, SocketAddress from) throws IOException {
		received.add(msg);
		JsonObject head = msg.getAsJsonObject("head");
		JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
		int type = head.get("type").getAsInt();
		int id = head.get("id").getAsInt();
		if (head.has("ack") && head.get("ack").getAsBoolean()) {
			JsonObject ack = new JsonObject();
			ack.addProperty("id", id);
			send(from, 2, id, ack);
		}
		if (type == 41) {
			login(data, id, from);
			return;
		}
		String phone = head.has("ui") ? tokens.get(head.get("ui").getAsString()) : null;
		if (phone == null) {
			if (type != 3 && type != 26) {
				error(from, id, 20511, "报文头中发送者的用户ID值无效");
			}
			return;
		}
		addresses.put(phone, from);
		switch (type) {
		case 3:
		case 26:
			Order answered = type == 26 ? ownOrder(data, phone) : null;
			if (answered != null) {
				answered.confirmed = true;
			}
			break;
		case 48:
			JsonArray nearby = new JsonArray();
			for (JsonObject taxi : nearbyFree(data.get("lat").getAsDouble(), data.get("lng").getAsDouble(), false,
					data.get("limit").getAsInt())) {
				nearby.add(taxiInfo(taxi));
			}
			reply(from, 49, id, "results", nearby);
			break;
		case 14:
		case 18:
		case 21:
			call(type, data, phone, id, from);
			break;
		case 30:
			Order canceled = ownOrder(data, phone);
			if (canceled == null || canceled.state == 2) {
				error(from, id, 20115, "未找到符合条件的记录");
			} else {
				canceled.state = 2;
				if (canceled.taxi != null && canceled.type != 2) {
					canceled.taxi.addProperty("state", 0);
				}
				answer(from, 43, id, canceled.uuid);
			}
			break;
		case 31:
		case 28:
			judge(type, data, phone, id, from);
			break;
		case 6:
			Order tracked = ownOrder(data, phone);
			if (tracked == null || tracked.taxi == null) {
				error(from, id, 20115, "未找到符合条件的记录");
			} else {
				reply(from, 7, id, "record", driver(tracked.taxi));
			}
			break;
		case 12:
		case 44:
			JsonArray bookings = new JsonArray();
			int limit = data.has("retnum") ? data.get("retnum").getAsInt() : 100;
			for (Order order : orders.values()) {
				boolean wanted = type == 12 ? order.state == 4 && !order.confirmed : order.state != 2;
				if (order.type == 2 && order.phone.equals(phone) && wanted && bookings.size() < limit) {
					bookings.add(record(order));
				}
			}
			reply(from, type + 1, id, "results", bookings);
			break;
		default:
			error(from, id, 20118, "未知的报文类型");
		}
	}

	private void login(JsonObject data, int id, SocketAddress from) throws IOException {
		String phone = data.has("phone") ? data.get("phone").getAsString() : "";
		String state = phone.isEmpty() ? "dropped" : null;
		for (JsonElement e : ReplacementServer.data("taxi-passengers.json").getAsJsonArray()) {
			if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
				state = e.getAsJsonObject().get("state").getAsString();
			}
		}
		JsonObject status = new JsonObject();
		status.addProperty("black", "black".equals(state));
		status.addProperty("frozen", "frozen".equals(state));
		JsonObject answer = new JsonObject();
		if (state == null) {
			String token = UUID.randomUUID().toString();
			tokens.put(token, phone);
			addresses.put(phone, from);
			answer.addProperty("ui", token);
		}
		answer.add("record", status);
		answer.addProperty("rsp", state == null);
		send(from, 42, id, answer);
	}

	/** A broadcast call (14), a call to one taxi (18) or a booking (21). */
	private void call(int type, JsonObject data, String phone, int id, SocketAddress from) throws IOException {
		Order order = new Order();
		order.uuid = UUID.randomUUID().toString();
		order.type = type == 14 ? 0 : type == 18 ? 1 : 2;
		order.phone = phone;
		order.call = data;
		order.ctime = System.currentTimeMillis();
		order.apptime = data.has("apptime") ? data.get("apptime").getAsLong() : order.ctime;
		if (type == 18) {
			JsonObject taxi = data.has("tid") ? taxi(data.get("tid").getAsString()) : null;
			if (taxi == null || taxi.get("state").getAsInt() != 0 || !taxi.get("meb").getAsBoolean()) {
				error(from, id, 20519, "创建即时单播叫车单失败");
				return;
			}
		}
		if (type == 21) {
			for (Order other : orders.values()) {
				if (other.type == 2 && other.phone.equals(phone) && other.state != 2
						&& Math.abs(other.apptime - order.apptime) <= HOUR) {
					error(from, id, 20520, "该时间段已有预约");
					return;
				}
			}
		}
		orders.put(order.uuid, order);
		JsonObject answer = new JsonObject();
		answer.addProperty("uuid", order.uuid);
		send(from, type + 1, id, answer);
		if (type != 21) {
			int scheduled = generation;
			timer.schedule(() -> driverAnswers(order, scheduled), answerDelay, TimeUnit.MILLISECONDS);
		}
	}

	/** A driver answers the call at once: the one called, else the nearest free one. */
	public synchronized void answer(String uuid) {
		driverAnswers(orders.get(uuid), generation);
	}

	private synchronized void driverAnswers(Order order, int scheduled) {
		if (scheduled != generation || order.state != 1) {
			return;
		}
		JsonObject taxi = order.type == 1 ? taxi(order.call.get("tid").getAsString()) : nearestFree(order);
		if (taxi != null && taxi.get("state").getAsInt() == 0) {
			taxi.addProperty("state", 1);
			assign(order, taxi);
		}
	}

	/** A taxi takes the order, and the passenger hears which one. */
	private void assign(Order order, JsonObject taxi) {
		order.taxi = taxi;
		order.state = 4;
		JsonObject data = new JsonObject();
		data.add("record", record(order));
		push(order.phone, 25, data);
	}

	/** A rating (31) or a breach report (28), each once per order. */
	private void judge(int type, JsonObject data, String phone, int id, SocketAddress from) throws IOException {
		Order order = ownOrder(data, phone);
		if (order == null || order.taxi == null) {
			error(from, id, 20115, "未找到符合条件的记录");
		} else if (type == 31 && order.rated) {
			error(from, id, 20524, "该用户已被评分");
		} else if (type == 28 && order.reported) {
			error(from, id, 20525, "该用户已被举报");
		} else if (type == 31 && !data.has("rate") || type == 31 && Math.abs(data.get("rate").getAsInt()) != 1) {
			error(from, id, 20523, "评分值无效");
		} else {
			String count = type == 28 ? "erate" : data.get("rate").getAsInt() > 0 ? "prate" : "nrate";
			order.taxi.addProperty(count, order.taxi.get(count).getAsInt() + 1);
			if (type == 31) {
				order.rated = true;
			} else {
				order.reported = true;
			}
			answer(from, type + 1, id, order.uuid);
		}
	}

	private Order ownOrder(JsonObject data, String phone) {
		Order order = data.has("uuid") ? orders.get(data.get("uuid").getAsString()) : null;
		return order != null && order.phone.equals(phone) ? order : null;
	}

	private JsonObject taxi(String id) {
		for (JsonObject taxi : taxis) {
			if (taxi.get("id").getAsString().equals(id)) {
				return taxi;
			}
		}
		return null;
	}

	private JsonObject nearestFree(Order order) {
		List<JsonObject> near = nearbyFree(order.call.get("onlat").getAsDouble(), order.call.get("onlng").getAsDouble(),
				true, 1);
		return near.isEmpty() ? null : near.get(0);
	}

	/** Free taxis within RADIUS of a point, nearest first. */
	private List<JsonObject> nearbyFree(double lat, double lng, boolean registeredOnly, int limit) {
		List<JsonObject> near = new ArrayList<>();
		for (JsonObject taxi : taxis) {
			if (taxi.get("state").getAsInt() == 0 && (!registeredOnly || taxi.get("meb").getAsBoolean())
					&& distance(lat, lng, taxi) <= RADIUS) {
				near.add(taxi);
			}
		}
		near.sort(Comparator.comparingDouble(taxi -> distance(lat, lng, taxi)));
		return near.size() > limit ? near.subList(0, limit) : near;
	}

	private static double distance(double lat, double lng, JsonObject taxi) {
		double lat2 = taxi.get("lat").getAsDouble();
		double lng2 = taxi.get("lng").getAsDouble();
		double dLat = Math.toRadians(lat2 - lat);
		double dLng = Math.toRadians(lng2 - lng);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static JsonObject taxiInfo(JsonObject taxi) {
		JsonObject info = new JsonObject();
		for (String key : new String[] { "id", "plate", "lat", "lng", "state", "meb" }) {
			info.add(key, taxi.get(key));
		}
		return info;
	}

	private static JsonObject driver(JsonObject taxi) {
		JsonObject info = new JsonObject();
		for (String key : new String[] { "id", "name", "plate", "phone", "portrait", "lat", "lng", "prate", "nrate", "erate" }) {
			info.add(key, taxi.get(key));
		}
		return info;
	}

	/** The order as the app's TaxiOrderRecord reads it. */
	private static JsonObject record(Order order) {
		JsonObject record = new JsonObject();
		record.addProperty("uuid", order.uuid);
		record.addProperty("type", order.type);
		if (order.call.has("uid")) {
			record.add("userId", order.call.get("uid"));
		}
		record.addProperty("ctime", order.ctime);
		record.addProperty("apptime", order.apptime);
		for (String key : new String[] { "onaddr", "onlat", "onlng", "offaddr", "offlat", "offlng" }) {
			if (order.call.has(key)) {
				record.add(key, order.call.get(key));
			}
		}
		record.addProperty("state", order.state);
		if (order.taxi != null) {
			record.add("taxi", driver(order.taxi));
		}
		return record;
	}

	private void push(String phone, int type, JsonObject data) {
		SocketAddress to = addresses.get(phone);
		if (to != null) {
			try {
				send(to, type, null, data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void answer(SocketAddress to, int type, int pid, String uuid) throws IOException {
		JsonObject data = new JsonObject();
		data.addProperty("uuid", uuid);
		data.addProperty("rsp", true);
		send(to, type, pid, data);
	}

	private void reply(SocketAddress to, int type, int pid, String name, JsonElement value) throws IOException {
		JsonObject data = new JsonObject();
		data.add(name, value);
		send(to, type, pid, data);
	}

	private void error(SocketAddress to, int pid, int code, String message) throws IOException {
		JsonObject data = new JsonObject();
		data.addProperty("code", code);
		data.addProperty("msg", message);
		send(to, 1, pid, data);
	}

	private void send(SocketAddress to, int type, Integer pid, JsonObject data) throws IOException {
		JsonObject head = new JsonObject();
		head.addProperty("ver", 1);
		head.addProperty("src", "server");
		head.addProperty("type", type);
		head.addProperty("id", nextId++);
		head.addProperty("ack", false);
		if (pid != null) {
			head.addProperty("pid", pid);
		}
		JsonObject msg = new JsonObject();
		msg.add("head", head);
		msg.add("data", data);
		byte[] bytes = msg.toString().getBytes(StandardCharsets.UTF_8);
		socket.send(new DatagramPacket(bytes, bytes.length, to));
	}
}
