/*
 * Replacement for the taxi company server (the taxiCompany paths on the bus host): looks cars up by
 * plate and lists the companies of an area from stubs/data/taxi-companies.json. Registering also
 * starts the taxi dispatch stand-in (TaxiDispatcher) and resets it.
 */
package com.syvezo.stubs;

import static com.syvezo.stubs.ReplacementServer.REST;
import static com.syvezo.stubs.ReplacementServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaxiRoutes {

	static void register(ReplacementServer server) {
		TaxiDispatcher.start().reset();
		TaxiRoutes routes = new TaxiRoutes();
		server.route("GET", REST + "taxiCompany/simple/([^/]+)", r -> ok(routes.companies(r.group(1))));
		server.route("GET", REST + "taxiCompany/carPlate/([^/]+)", r -> ok(routes.cars(r.group(1))));
	}

	/** The companies of an area ("all": every one), each with its cars' plates. */
	private JsonArray companies(String area) {
		JsonArray list = new JsonArray();
		for (JsonElement e : ReplacementServer.data("taxi-companies.json").getAsJsonArray()) {
			JsonObject company = e.getAsJsonObject();
			if (!area.equals("all") && !company.get("area").getAsString().equals(area)) {
				continue;
			}
			JsonObject answer = describe(company);
			JsonArray cars = new JsonArray();
			for (JsonElement plate : company.getAsJsonArray("cars")) {
				JsonObject car = new JsonObject();
				car.add("plate", plate);
				cars.add(car);
			}
			answer.add("companyCars", cars);
			list.add(answer);
		}
		return list;
	}

	/** Cars whose plate contains the given text (letters in any case, spaces ignored), by plate. */
	private List<JsonObject> cars(String plate) {
		String wanted = normal(plate);
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : ReplacementServer.data("taxi-companies.json").getAsJsonArray()) {
			JsonObject company = e.getAsJsonObject();
			for (JsonElement p : company.getAsJsonArray("cars")) {
				if (!wanted.isEmpty() && normal(p.getAsString()).contains(wanted)) {
					JsonObject car = new JsonObject();
					car.add("plate", p);
					car.add("taxiCompany", describe(company));
					found.add(car);
				}
			}
		}
		found.sort(Comparator.comparing(car -> car.get("plate").getAsString()));
		return found;
	}

	private static JsonObject describe(JsonObject company) {
		JsonObject answer = new JsonObject();
		for (String key : new String[] { "name", "shortName", "certLevel", "address", "complaintTelNo" }) {
			answer.add(key, company.get(key));
		}
		return answer;
	}

	private static String normal(String plate) {
		return plate.replace(" ", "").toUpperCase();
	}
}
