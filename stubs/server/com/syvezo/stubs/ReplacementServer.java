/*
 * Replacement for the app's servers (region, bus, bicycle, coach, taxi, traffic, rural bus, user and
 * advert APIs): one HTTP server on port 80 of this machine's loopback address (system property
 * stubs.address, default 127.0.0.1), which the hosts file in target/ gives every server name the
 * code uses. Each *Routes class registers the paths of one part; they read their data from
 * stubs/data (system property stubs.data) and keep what the app posts until reset().
 */
package com.syvezo.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {
	/** The path prefix of the app's REST servers. */
	public static final String REST = "/server-ue2/rest/";
	public static final Gson GSON = new GsonBuilder().create();

	public interface Handler {
		/** Returns the answer: an object sent as JSON, or a Raw body. */
		Object handle(Request request) throws Exception;
	}

	public static class Request {
		public final String method;
		public final String path;
		public final Matcher match;
		public final String body;
		/** The body as sent, for binary uploads. */
		public final byte[] bytes;
		public final Map<String, String> headers = new LinkedHashMap<>();
		/** The raw query string (after "?"), or null. */
		public String query;

		Request(String method, String path, Matcher match, byte[] bytes) {
			this.method = method;
			this.path = path;
			this.match = match;
			this.bytes = bytes;
			this.body = new String(bytes, StandardCharsets.UTF_8);
		}

		/** A path group of the route's pattern, URL-decoded. */
		public String group(int i) {
			return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8);
		}

		public <T> T body(Class<T> type) {
			return GSON.fromJson(body, type);
		}

		public JsonElement json() {
			return JsonParser.parseString(body);
		}
	}

	/** A body sent as it is. */
	public static class Raw {
		final int status;
		final String contentType;
		final byte[] bytes;

		public Raw(int status, String contentType, byte[] bytes) {
			this.status = status;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	private static class Route {
		final String method;
		final Pattern pattern;
		final Handler handler;

		Route(String method, Pattern pattern, Handler handler) {
			this.method = method;
			this.pattern = pattern;
			this.handler = handler;
		}
	}

	/** The parts, each a class with a static register(ReplacementServer). */
	private static final String[] PARTS = { "RegionRoutes", "BusRoutes", "UserRoutes", "BikeRoutes", "TaxiRoutes",
			"ServiceRoutes", "TicketRoutes", "PlaceRoutes", "TransferRoutes" };

	private static ReplacementServer instance;

	private final HttpServer server;
	private volatile List<Route> routes = new ArrayList<>();
	private List<Route> building;
	/** Every request served, as "METHOD path", for checks of what the app sent. */
	public final List<String> log = new ArrayList<>();

	private ReplacementServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(address(), 80), 0);
		server.createContext("/", this::serve);
		server.start();
		reset();
	}

	/** Starts the server once per process; later calls return it. */
	public static synchronized ReplacementServer start() {
		if (instance == null) {
			try {
				instance = new ReplacementServer();
			} catch (IOException e) {
				throw new IllegalStateException("cannot listen on " + address() + ":80", e);
			}
		}
		return instance;
	}

	public static String address() {
		return System.getProperty("stubs.address", "127.0.0.1");
	}

	/** Registers every part's paths afresh, dropping all that was posted. */
	public synchronized void reset() {
		building = new ArrayList<>();
		for (String part : PARTS) {
			try {
				Class.forName(getClass().getPackage().getName() + "." + part)
						.getDeclaredMethod("register", ReplacementServer.class).invoke(null, this);
			} catch (ClassNotFoundException e) {
				// a part not written yet
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		routes = building;
		synchronized (log) {
			log.clear();
		}
	}

	/** Adds a route; the pattern must match the whole request path (query string left out). */
	public void route(String method, String pattern, Handler handler) {
		building.add(new Route(method, Pattern.compile(pattern), handler));
	}

	/** The answer envelope the app parses: {"status":{"code","message"},"result"}. */
	public static Map<String, Object> ok(Object result) {
		Map<String, Object> status = new LinkedHashMap<>();
		status.put("code", 0);
		status.put("message", "");
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", status);
		answer.put("result", result);
		return answer;
	}

	public static Map<String, Object> fail(int code, String message) {
		Map<String, Object> answer = ok(null);
		@SuppressWarnings("unchecked")
		Map<String, Object> status = (Map<String, Object>) answer.get("status");
		status.put("code", code);
		status.put("message", message);
		return answer;
	}

	/** A data file of stubs/data, parsed as JSON. */
	public static JsonElement data(String name) {
		try {
			return JsonParser.parseString(new String(Files.readAllBytes(
					Paths.get(System.getProperty("stubs.data", "stubs/data"), name)), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getRawPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		synchronized (log) {
			log.add(method + " " + path);
		}
		Object answer = null;
		int status = 404;
		try {
			for (Route route : routes) {
				Matcher m = route.pattern.matcher(path);
				if (route.method.equals(method) && m.matches()) {
					Request request = new Request(method, path, m, body);
					request.query = exchange.getRequestURI().getRawQuery();
					exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
					answer = route.handler.handle(request);
					status = 200;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			answer = null;
		}
		byte[] bytes;
		String type = "application/json;charset=utf-8";
		if (answer instanceof Raw) {
			Raw raw = (Raw) answer;
			status = raw.status;
			type = raw.contentType;
			bytes = raw.bytes;
		} else {
			bytes = (answer == null ? "" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

}
