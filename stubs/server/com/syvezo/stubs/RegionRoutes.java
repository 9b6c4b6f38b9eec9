/*
 * Replacement for the region server, the token paths and the advert server: hands out this machine's
 * address for every function of a region (stubs/data/servers.json), issues tokens against a checked
 * signature, serves the adverts of an area (stubs/data/adverts.json) with their images, and keeps
 * the devices and statistics the app posts.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class RegionRoutes {
	/** Token lifetime in seconds. */
	public static int tokenExpires = 3600;

	/** How many coming token requests to refuse, as an overloaded server would. */
	public int refuseTokens;
	public final List<String> tokens = new ArrayList<>();
	public final List<JsonObject> devices = new ArrayList<>();
	public final List<JsonObject> views = new ArrayList<>();
	public final List<JsonObject> clicks = new ArrayList<>();

	public static RegionRoutes current;

	static void register(ReplacementServer server) {
		RegionRoutes routes = new RegionRoutes();
		current = routes;
		String ads = "/rest/";
		server.route("GET", REST + "servers-v2/(\\d+)", r -> routes.servers(r.group(1)));
		for (String base : new String[] { REST, ads }) {
			server.route("GET", base + "timestamp", r -> ok(Map.of("timestamp", System.currentTimeMillis())));
			server.route("POST", base + "token", routes::token);
		}
		server.route("GET", ads + "ads/(\\d+)/2/all/all", r -> ok(routes.adverts(Integer.parseInt(r.group(1)))));
		server.route("GET", ads + "files/(\\w+)\\.png", r -> new ReplacementServer.Raw(200, "image/png", image(r.group(1))));
		server.route("POST", ads + "device/add", r -> routes.keep(routes.devices, r, "udid"));
		server.route("POST", ads + "stat/views", r -> routes.keep(routes.views, r, "ads"));
		server.route("POST", ads + "stat/clicks", r -> routes.keep(routes.clicks, r, "ads"));
	}

	private Object servers(String area) {
		JsonElement region = ReplacementServer.data("servers.json").getAsJsonObject().get(area);
		if (region == null) {
			return fail(404, "该地区尚未开通");
		}
		String address = ReplacementServer.address();
		JsonObject functions = region.getAsJsonObject().getAsJsonObject("functions");
		for (String name : functions.keySet()) {
			JsonObject function = functions.getAsJsonObject(name);
			function.addProperty("httpAddr", address);
			if (function.has("udpPort")) {
				function.addProperty("udpAddr", address + ":" + function.get("udpPort").getAsInt());
			}
		}
		JsonObject server = new JsonObject();
		server.addProperty("httpAddr", address);
		server.addProperty("functions", functions.toString());
		server.add("useToken", region.getAsJsonObject().get("useToken"));
		return ok(server);
	}

	private Object token(ReplacementServer.Request r) throws Exception {
		if (refuseTokens > 0) {
			refuseTokens--;
			return fail(503, "服务繁忙");
		}
		JsonObject request = r.json().getAsJsonObject();
		String appId = request.get("appId").getAsString();
		long timestamp = request.get("timestamp").getAsLong();
		if (!sign(appId, timestamp).equals(request.get("authSign").getAsString())) {
			return fail(401, "签名错误");
		}
		String token = UUID.randomUUID().toString();
		synchronized (tokens) {
			tokens.add(token);
		}
		return ok(Map.of("token", token, "expires", tokenExpires));
	}

	/** The signature the app must send: hex MD5 of the app id followed by the timestamp. */
	static String sign(String appId, long timestamp) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest((appId + timestamp).getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	private JsonArray adverts(int area) {
		JsonArray list = new JsonArray();
		for (JsonElement e : ReplacementServer.data("adverts.json").getAsJsonArray()) {
			JsonObject advert = e.getAsJsonObject();
			if (advert.get("area").getAsInt() == area) {
				advert.addProperty("fileUrl", "http://ads.example/rest/files/" + advert.remove("image").getAsString() + ".png");
				list.add(advert);
			}
		}
		return list;
	}

	private Object keep(List<JsonObject> into, ReplacementServer.Request r, String required) {
		JsonObject body = r.json().getAsJsonObject();
		if (!body.has(required)) {
			return fail(400, "缺少 " + required);
		}
		synchronized (into) {
			into.add(body);
		}
		return ok("ok");
	}

	/** A plain image in a colour of its name. */
	static byte[] image(String name) throws Exception {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
		g.fillRect(0, 0, 64, 32);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
