/*
 * Singleton that tracks the app's current region and answers region queries against the Region
 * table. The constructor takes the database helper, settings and location helper. It then picks
 * the current region from the saved city id, or from the province and city string resources, and
 * registers a one-shot location listener that records a separately located region. Per-region
 * service settings are kept in the region's functions field as a JSON string keyed by function
 * name. getServerAddress, hasFunction and getFunctions read that string, and loadServer refreshes
 * it from the server. loadRegionsFromXml fills the Region table from a bundled XML resource.
 */
package com.syvezo.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.syvezo.common.R;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.model.Region;
import com.syvezo.common.net.http.RestClient;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class RegionManager {

	private static RegionManager instance;

	/**
	 * Set only by setLocatedRegion when the located province and city match a stored region.
	 * selectedRegion holds that match and never replaces currentRegion.
	 */
	private boolean regionSelected = false;

	/**
	 * Stays null when neither the saved id nor the resource pair matches a stored region.
	 */
	public Region currentRegion;

	private Region selectedRegion;

	private SettingsStore prefs;

	DatabaseHelper dbHelper;

	LocationHelper locationManager;

	private RegionManager() {
		// The helpers are set before initRegion because it reads the settings and queries the
		// Region table.
		dbHelper = DatabaseHelper.getInstance();
		prefs = SettingsStore.getInstance();
		locationManager = LocationHelper.getInstance();

		initRegion();
		registerLocationListener();
	}

	public static RegionManager getInstance() {
		if (instance == null) {
			instance = new RegionManager();
		}

		return instance;
	}

	private void requestServer(Region region, ResultCallback callback) {
		// The server path format is filled with the region's area code. The reply is parsed as
		// LocalServer and handled by ServerInfoCallback.
		String url = String.format(RestClient.buildUrl("www.regionserver.example", ServerConfig.SERVER_PATH_FORMAT), region
				.getAreaCode());

		RestClient.get(url,
				new ServerInfoCallback(this,
						LocalServer.class, region, callback));

	}

	private void setCurrentRegion(String province, String city) {
		Region r = findRegion(province, city);
		if (r != null) {
			currentRegion = r;
		}
	}

	private Region findRegion(String province, String city) {
		Region r = null;
		RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
		// queryForMatching matches on the non-default fields of the example Region, here city and
		// province, combined with AND. If several rows share them, the first one wins.
		List<Region> regions = dao.queryForMatching(new Region(city, province));
		if (regions.size() > 0) {
			r = regions.get(0);
		}

		return r;
	}

	private void initRegion() {
		// A saved id of 0 sends the lookup to the province and city string resources, found by
		// name in the app package. Any other id is queried directly as the Region row id. If it
		// matches no row, currentRegion is left unchanged.
		Integer id = prefs.getCity();
		if (id != 0) {
			RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
			Region r = dao.queryForId(id);
			if (r != null) {
				currentRegion = r;
			}
		} else {
			Context context = WaybookApp.getInstance().getApplicationContext();
			String packageName = context.getPackageName();
			int identifier = context.getResources().getIdentifier("province", "string", packageName);
			String p = context.getResources().getString(identifier);

			identifier = context.getResources().getIdentifier("city", "string", packageName);
			String c = context.getResources().getString(identifier);
			setCurrentRegion(p, c);
		}
	}

	private void registerLocationListener() {
		locationManager.addListener(new RegionLocationListener(this));
	}

	// type 0 selects the HTTP address, type 1 the UDP address
	public String getServerAddress(String func, int type) {
		// Example: with functions {"bus":{"httpAddr":"h"}}, ("bus", 0) gives h. For ("bus", 1),
		// getString throws because udpAddr is missing, and the catch returns the region's server.
		// Empty functions, an unknown func or any other type also yield getServer().
		String address = null;
		try {
			if (!TextUtils.isEmpty(currentRegion.getFunctions())) {
				JSONObject json = new JSONObject(currentRegion.getFunctions());
				JSONObject functionJson = json.getJSONObject(func);
				switch (type) {
				case 0:
					address = functionJson.getString("httpAddr");
					break;
				case 1:
					address = functionJson.getString("udpAddr");
					break;
				default:
					address = currentRegion.getServer();
					break;
				}
			} else {
				address = currentRegion.getServer();
			}
		} catch (Exception e) {
			e.printStackTrace();
			address = currentRegion.getServer();
		}

		return address;
	}

	public ArrayList<String> getRegionNames(Integer cityAreaCode) {
		ArrayList<String> names = new ArrayList<String>();
		RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
		// Area codes serve as the Region row ids. The list holds the city and then the province,
		// or is empty when no row matches.
		Region r = dao.queryForId(cityAreaCode);
		if (r != null) {
			names.add(r.getCity());
			names.add(r.getProvince());
		}

		return names;
	}

	public void loadServer(ResultCallback callback) {
		// Refreshes the current region's server, functions and token flag. The callback then gets
		// onSuccess with the region or onFailure.
		requestServer(currentRegion, callback);
	}

	public void setLocatedRegion(String province, String city) {
		Region l = findRegion(province, city);
		if (l != null) {
			regionSelected = true;
			selectedRegion = l;
		}
	}

	public boolean hasFunction(String func) {
		boolean has = false;

		try {
			// Checks top-level keys only. Empty functions or JSON that does not parse gives false.
			if (!TextUtils.isEmpty(currentRegion.getFunctions())) {
				JSONObject json = new JSONObject(currentRegion.getFunctions());
				has = json.has(func);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return has;
	}

	public Boolean isRegionSelected() {
		return regionSelected;
	}

	public Integer getAreaCode(String p, String c) {
		Region r = findRegion(p, c);
		// -1 marks a province and city pair that has no stored region.
		return r == null ? Integer.valueOf(-1) : r.getAreaCode();
	}

	public JSONObject getFunctions(String key) {
		JSONObject jsonObject = null;

		try {
			if (!TextUtils.isEmpty(currentRegion.getFunctions())) {
				JSONObject json = new JSONObject(currentRegion.getFunctions());
				// Null when functions is empty, the key is missing or the JSON does not parse.
				jsonObject = json.getJSONObject(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	public Boolean isSameRegion() {
		return currentRegion.getAreaCode().equals(selectedRegion.getAreaCode());
	}

	public ArrayList<String> getCities(String province) {
		ArrayList<String> cities = new ArrayList<String>();
		RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
		Region r;
		// Matches the province column exactly, so an unknown province gives an empty list.
		List<Region> regions = dao.queryForEq("province", province);
		for (Iterator<Region> iterator = regions.iterator(); iterator.hasNext();) {
			r = (Region) iterator.next();
			cities.add(r.getCity());
		}

		return cities;
	}

	public String getCity() {
		return currentRegion.getCity();
	}

	public Integer getAreaCode() {
		return currentRegion.getAreaCode();
	}

	public String getServer() {
		return currentRegion.getServer();
	}

	public boolean isUseToken() {
		return currentRegion.isUseToken();
	}

	public void loadRegionsFromXml() {
		List<Region> regions = new ArrayList<Region>();
		Resources resources = WaybookApp.getInstance().getResources();
		XmlResourceParser xmlRegions = resources.getXml(R.xml.region);
		try {
			String provinceName;
			String cityName;
			Integer cityAreaCode;
			// Walks every parser event, but only province start tags matter. The inner loop
			// consumes everything up to the matching end tag, so city tags are read only inside a
			// province.
			for (int eventType = xmlRegions.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlRegions
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (xmlRegions.getName().equals("province")) {
						provinceName = xmlRegions.getAttributeValue(0);
						// read the city entries up to the closing province tag
						while ((eventType = xmlRegions.next()) != XmlPullParser.END_TAG
								|| !xmlRegions.getName().equals("province")) {
							if (eventType == XmlPullParser.START_TAG && xmlRegions.getName().equals("city")) {
								cityName = xmlRegions.getAttributeValue(0);
								// The first attribute is the name and the second an integer area
								// code, which defaults to 0 when absent. Cities without a positive
								// code are skipped. Example: a city with attributes C and 123
								// inside province P becomes Region(123, C, P).
								cityAreaCode = xmlRegions.getAttributeIntValue(1, 0);
								if (cityAreaCode > 0) {
									regions.add(new Region(cityAreaCode, cityName, provinceName));
								}
							}
						}
					}
					break;

				default:
					break;
				}
			}

			RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
			// All rows are saved in one batch through RegionSaveTask. Any failure is printed and
			// swallowed, and finally always closes the parser.
			dao.callBatchTasks(new RegionSaveTask(this, regions, dao));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			xmlRegions.close();
		}
	}

	public ArrayList<String> getProvinces() {
		ArrayList<String> provinces = new ArrayList<String>();
		RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);

		try {
			// distinct over the single selected column yields each province once. The returned
			// Region objects carry only that field.
			List<Region> rs = dao.queryBuilder().distinct().selectColumns("province").query();
			for (Region r : rs) {
				provinces.add(r.getProvince());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return provinces;
	}

}
