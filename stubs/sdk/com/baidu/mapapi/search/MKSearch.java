/* Stand-in for the Baidu search SDK's MKSearch: answers from the place table (see PlaceTable) through the
 * MKSearchListener given to init, posted to the main looper. POI searches match the keyword in the place name
 * or type and sort by distance; a route is one plan of one straight step from start to end with its
 * great-circle length. An empty answer comes with error 100 and a null result. */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MKSearch {

	/** Error code of an answer with nothing found. */
	private static final int ERROR_NO_RESULT = 100;
	private static final int ROUTE_DRIVING = 1;
	private static final int ROUTE_WALKING = 2;
	/** Places within this many metres of a reverse-geocoded point go into its poiList. */
	private static final int ADDR_POI_RADIUS = 1000;
	/** District, street, number: "任城区共青团路47号" gives "共青团路" and "47号". */
	private static final Pattern ADDRESS = Pattern.compile("^(?:.*?[区县])?(.*?(?:路|街|道|巷))?(.*)$");

	private MKSearchListener listener;
	private Handler handler;

	public MKSearch() {
	}

	public void init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
	}

	/** Accepted; the policy does not change the one straight plan. */
	public void setTransitPolicy(int policy) {
	}

	/**
	 * A city with no table places leaves found empty, and it skips the sort.
	 */
	public void poiSearchInCity(String city, String key) {
		List<PlaceTable.Place> found = new ArrayList<PlaceTable.Place>();
		long latSum = 0;
		long lngSum = 0;
		int inCity = 0;
		for (PlaceTable.Place place : PlaceTable.places()) {
			if (PlaceTable.inCity(place, city)) {
				latSum += place.pt.getLatitudeE6();
				lngSum += place.pt.getLongitudeE6();
				inCity++;
				if (matches(place, key)) {
					found.add(place);
				}
			}
		}
		if (inCity > 0) {
			sortByDistance(found, new GeoPoint((int) (latSum / inCity), (int) (lngSum / inCity)));
		}
		deliverPois(found);
	}

	public void poiSearchNearBy(String key, GeoPoint pt, int radius) {
		List<PlaceTable.Place> found = new ArrayList<PlaceTable.Place>();
		for (PlaceTable.Place place : PlaceTable.places()) {
			if (matches(place, key) && PlaceTable.distance(pt, place.pt) <= radius) {
				found.add(place);
			}
		}
		sortByDistance(found, pt);
		deliverPois(found);
	}

	/**
	 * The address comes from the table place nearest to pt, not from pt itself. This is unlike
	 * Baidu, which geocodes the point on its server.
	 */
	public void reverseGeocode(GeoPoint pt) {
		List<PlaceTable.Place> sorted = new ArrayList<PlaceTable.Place>(PlaceTable.places());
		sortByDistance(sorted, pt);
		final MKAddrInfo info = new MKAddrInfo();
		info.type = 1;
		info.geoPt = pt;
		int error = ERROR_NO_RESULT;
		if (!sorted.isEmpty()) {
			PlaceTable.Place nearest = sorted.get(0);
			info.strAddr = nearest.city + nearest.address;
			info.addressComponents = new MKGeocoderAddressComponent();
			info.addressComponents.city = nearest.city;
			Matcher m = ADDRESS.matcher(nearest.address);
			m.matches();
			info.addressComponents.street = m.group(1) == null ? "" : m.group(1);
			info.addressComponents.streetNumber = m.group(2);
			info.poiList = new ArrayList<MKPoiInfo>();
			for (PlaceTable.Place place : sorted) {
				if (PlaceTable.distance(pt, place.pt) > ADDR_POI_RADIUS) {
					break;
				}
				info.poiList.add(place.toPoi());
			}
			error = 0;
		}
		final int code = error;
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetAddrResult(info, code);
				}
			}
		});
	}

	/**
	 * The length is the straight-line distance from start to end, not a road distance as Baidu's
	 * server gives. The walking search below is built the same way.
	 */
	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		GeoPoint from = resolve(start, startCity);
		GeoPoint to = resolve(end, endCity);
		final MKDrivingRouteResult result = from == null || to == null ? null
				: new MKDrivingRouteResult(new MKRoutePlan(new MKRoute(length(from, to), ROUTE_DRIVING)));
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result, result == null ? ERROR_NO_RESULT : 0);
				}
			}
		});
	}

	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		GeoPoint from = resolve(start, startCity);
		GeoPoint to = resolve(end, endCity);
		final MKWalkingRouteResult result = from == null || to == null ? null
				: new MKWalkingRouteResult(new MKRoutePlan(new MKRoute(length(from, to), ROUTE_WALKING)));
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result, result == null ? ERROR_NO_RESULT : 0);
				}
			}
		});
	}

	/**
	 * The plan holds only one walking route and an empty MKLine array. This is unlike Baidu, whose
	 * transit plans contain bus or subway rides.
	 */
	public void transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		GeoPoint from = resolve(start, city);
		GeoPoint to = resolve(end, city);
		MKTransitRouteResult answer = null;
		if (from != null && to != null) {
			int length = length(from, to);
			answer = new MKTransitRouteResult(new MKTransitRoutePlan(
					new MKRoute[] { new MKRoute(length, ROUTE_WALKING) }, new MKLine[0], length));
		}
		final MKTransitRouteResult result = answer;
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result, result == null ? ERROR_NO_RESULT : 0);
				}
			}
		});
	}

	private void deliverPois(List<PlaceTable.Place> found) {
		List<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
		for (PlaceTable.Place place : found) {
			pois.add(place.toPoi());
		}
		final MKPoiResult result = pois.isEmpty() ? null : new MKPoiResult(pois);
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result, 0, result == null ? ERROR_NO_RESULT : 0);
				}
			}
		});
	}

	private void post(Runnable answer) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		handler.post(answer);
	}

	private static boolean matches(PlaceTable.Place place, String key) {
		if (key == null || key.trim().length() == 0) {
			return false;
		}
		String k = key.trim().toLowerCase();
		return place.name.toLowerCase().contains(k) || place.type.toLowerCase().contains(k);
	}

	private static void sortByDistance(List<PlaceTable.Place> places, final GeoPoint from) {
		Collections.sort(places, new Comparator<PlaceTable.Place>() {
			public int compare(PlaceTable.Place a, PlaceTable.Place b) {
				return Double.compare(PlaceTable.distance(from, a.pt), PlaceTable.distance(from, b.pt));
			}
		});
	}

	/** The node's point, else the place of that name in the city (exact name first, then the first containing it). */
	private static GeoPoint resolve(MKPlanNode node, String city) {
		if (node == null) {
			return null;
		}
		if (node.pt != null) {
			return node.pt;
		}
		if (node.name == null || node.name.trim().length() == 0) {
			return null;
		}
		String name = node.name.trim();
		PlaceTable.Place partial = null;
		for (PlaceTable.Place place : PlaceTable.places()) {
			if (!PlaceTable.inCity(place, city)) {
				continue;
			}
			if (place.name.equals(name)) {
				return place.pt;
			}
			if (partial == null && place.name.contains(name)) {
				partial = place;
			}
		}
		return partial == null ? null : partial.pt;
	}

	private static int length(GeoPoint from, GeoPoint to) {
		return (int) Math.round(PlaceTable.distance(from, to));
	}
}
