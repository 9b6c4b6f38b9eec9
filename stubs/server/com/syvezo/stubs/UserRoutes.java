/*
 * Replacement for the user server (and the taxi host's update-cellphone path): keeps the users with
 * their passwords (seeded from stubs/data/user-users.json), logs in and registers them, hands out a
 * session per login and checks it on every change, issues a code per phone and checks it, resets a
 * password by phone or e-mail (the message sent is kept in outbox), stores uploaded portraits and
 * serves them back.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.fail;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class UserRoutes {
	public final List<JsonObject> users = new ArrayList<>();
	/** session id (the login's access key) to user id */
	public final Map<String, String> sessions = new LinkedHashMap<>();
	/** phone to the code last sent to it */
	public final Map<String, String> codes = new LinkedHashMap<>();
	public final Set<String> verifiedPhones = new HashSet<>();
	/** portrait id to its bytes */
	public final Map<String, byte[]> portraits = new LinkedHashMap<>();
	/** messages sent to a phone or an e-mail address: {to, text} */
	public final List<Map<String, String>> outbox = new ArrayList<>();

	private final Random random = new Random();

	public static UserRoutes current;

	static void register(ReplacementServer server) {
		UserRoutes routes = new UserRoutes();
		current = routes;
		for (JsonElement e : ReplacementServer.data("user-users.json").getAsJsonArray()) {
			routes.users.add(e.getAsJsonObject());
		}
		server.route("POST", REST + "users/login", r -> routes.login(r.json().getAsJsonObject()));
		server.route("POST", REST + "users/regist", r -> routes.regist(r.json().getAsJsonObject()));
		server.route("PUT", REST + "users", r -> routes.update(r));
		server.route("POST", REST + "users/cellphone", r -> routes.bindCellphone(r));
		server.route("GET", REST + "users/activation/([^/]+)", r -> routes.reset("cellphone", r.group(1)));
		server.route("GET", REST + "users/resetCode/([^/]+)", r -> routes.reset("email", r.group(1)));
		server.route("POST", REST + "verifyCodes/send", r -> routes.sendCode(r.json().getAsJsonObject()));
		server.route("POST", REST + "verifyCodes/check", r -> routes.checkCode(r.json().getAsJsonObject()));
		server.route("POST", REST + "portraits/upload/([^/]+)", r -> routes.upload(r, r.group(1)));
		server.route("GET", REST + "portraits/([^/]+)", r -> routes.portrait(r.group(1)));
	}

	public synchronized JsonObject find(String field, String value) {
		for (JsonObject user : users) {
			if (user.has(field) && !user.get(field).isJsonNull() && user.get(field).getAsString().equals(value)) {
				return user;
			}
		}
		return null;
	}

	/** The user as the app sees it: everything but the password. */
	private static JsonObject shown(JsonObject user) {
		JsonObject copy = user.deepCopy();
		copy.remove("userPwd");
		return copy;
	}

	private static String text(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
	}

	private synchronized String newSession(JsonObject user) {
		String key = UUID.randomUUID().toString();
		sessions.put(key, user.get("id").getAsString());
		return key;
	}

	/** The user the request's session belongs to, or null. */
	private synchronized JsonObject sessionUser(ReplacementServer.Request r) {
		String id = sessions.get(r.headers.get("session-id"));
		return id == null ? null : find("id", id);
	}

	private Object login(JsonObject request) {
		String loginId = text(request, "loginId");
		JsonObject user = find("userName", loginId);
		if (user == null) {
			user = find("cellphone", loginId);
		}
		if (user == null || !text(user, "userPwd").equals(text(request, "userPwd"))) {
			return fail(20201, "登录失败，用户名不存在或者密码不正确");
		}
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("user", shown(user));
		answer.put("accessKey", newSession(user));
		return ok(answer);
	}

	private Object regist(JsonObject request) {
		String name = text(request, "userName");
		if (name.isEmpty() || text(request, "userPwd").isEmpty()) {
			return fail(20117, "用户名和密码不能为空");
		}
		JsonObject user;
		synchronized (this) {
			if (find("userName", name) != null) {
				return fail(20200, "要注册的用户名已存在");
			}
			user = new JsonObject();
			user.addProperty("id", "u" + (users.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8));
			for (String field : new String[] { "userName", "userPwd", "userType", "cellphone" }) {
				if (request.has(field)) {
					user.add(field, request.get(field));
				}
			}
			users.add(user);
		}
		JsonObject answer = shown(user);
		answer.addProperty("accessKey", newSession(user));
		return ok(answer);
	}

	/** Changes the fields sent (a partial user, or a new password) of the session's own user. */
	private Object update(ReplacementServer.Request r) {
		JsonObject changes = r.json().getAsJsonObject();
		JsonObject user = sessionUser(r);
		if (user == null) {
			return fail(401, "未登录");
		}
		if (!text(changes, "id").equals(text(user, "id"))) {
			return fail(20203, "要修改的用户id不正确");
		}
		synchronized (this) {
			for (String field : changes.keySet()) {
				if (!field.equals("id") && !changes.get(field).isJsonNull()) {
					user.add(field, changes.get(field));
				}
			}
		}
		return ok(shown(user));
	}

	/** Binds a phone that was verified by a code; a bound phone authenticates the user for the taxi. */
	private Object bindCellphone(ReplacementServer.Request r) {
		JsonObject request = r.json().getAsJsonObject();
		JsonObject user = sessionUser(r);
		String phone = text(request, "cellphone");
		if (user == null || !text(request, "id").equals(text(user, "id"))) {
			return fail(401, "未登录");
		}
		synchronized (this) {
			if (!verifiedPhones.remove(phone)) {
				return fail(422, "手机号码未经验证");
			}
			user.addProperty("cellphone", phone);
			user.addProperty("auth", 1);
		}
		return ok(shown(user));
	}

	/** Sets a new password for the user of that phone or e-mail and sends it there. */
	private Object reset(String field, String account) {
		JsonObject user = find(field, account);
		if (user == null) {
			return fail(20115, field.equals("email") ? "该邮箱未注册" : "该手机号码未注册");
		}
		String password = String.format("%06d", random.nextInt(1000000));
		synchronized (this) {
			user.addProperty("userPwd", password);
			outbox.add(Map.of("to", account, "text", "waybook 您的新密码：" + password));
		}
		return ok(field.equals("email") ? "新密码已发送至邮箱 " + account : "新密码已通过短信发送至 " + account);
	}

	private Object sendCode(JsonObject request) {
		String phone = text(request, "cellphone");
		if (!phone.matches("1[358]\\d{9}")) {
			return fail(422, "手机号码格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		synchronized (this) {
			codes.put(phone, code);
			outbox.add(Map.of("to", phone, "text", "waybook 验证码 " + code));
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("cellphone", phone);
		return ok(answer);
	}

	private synchronized Object checkCode(JsonObject request) {
		String phone = text(request, "cellphone");
		String code = codes.get(phone);
		if (code == null || !code.equals(text(request, "registerCode"))) {
			return fail(422, "验证码不正确");
		}
		codes.remove(phone);
		verifiedPhones.add(phone);
		return ok(request);
	}

	/** Keeps the multipart "file" part as the user's new portrait. */
	private Object upload(ReplacementServer.Request r, String userId) {
		JsonObject user = sessionUser(r);
		if (user == null || !text(user, "id").equals(userId)) {
			return fail(401, "未登录");
		}
		String type = r.headers.getOrDefault("content-type", "");
		int b = type.indexOf("boundary=");
		if (b < 0) {
			return fail(422, "缺少上传的文件");
		}
		String boundary = "--" + type.substring(b + 9).replace("\"", "");
		for (String part : new String(r.bytes, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
				String content = part.substring(head + 4, part.length() - 2);
				String id = UUID.randomUUID().toString();
				synchronized (this) {
					portraits.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
					user.addProperty("portrait", id);
				}
				return ok(Map.of("id", id));
			}
		}
		return fail(422, "缺少上传的文件");
	}

	private synchronized Object portrait(String id) {
		byte[] bytes = portraits.get(id);
		if (bytes == null) {
			return new ReplacementServer.Raw(404, "text/plain", new byte[0]);
		}
		return new ReplacementServer.Raw(200, "application/octet-stream", bytes);
	}
}
