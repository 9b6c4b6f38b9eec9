/* Stand-in helper for the Baidu search SDK: the place table the stand-in MKSearch answers from, read from
 * places.tsv (name, address, city, type, latitude, longitude) in the folder named by the system property
 * "stubs.data" (default "stubs/data" under the working directory). */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class PlaceTable {

	/** One row of the table. */
	static final class Place {
		String name;
		String address;
		String city;
		String type;
		GeoPoint pt;

		MKPoiInfo toPoi() {
			MKPoiInfo poi = new MKPoiInfo();
			poi.uid = Integer.toHexString((name + "|" + address).hashCode());
			poi.name = name;
			poi.address = address;
			poi.city = city;
			poi.pt = new GeoPoint(pt.getLatitudeE6(), pt.getLongitudeE6());
			if ("公交站".equals(type)) {
				poi.ePoiType = 1;
			} else if ("地铁站".equals(type)) {
				poi.ePoiType = 3;
			}
			return poi;
		}
	}

	private static String loadedFrom;
	private static List<Place> places = new ArrayList<Place>();

	private PlaceTable() {
	}

	/** The rows, read again when the folder setting changes; a missing file gives an empty table. */
	static synchronized List<Place> places() {
		String folder = System.getProperty("stubs.data", "stubs/data");
		if (!folder.equals(loadedFrom)) {
			places = load(new File(folder, "places.tsv"));
			loadedFrom = folder;
		}
		return places;
	}

	private static List<Place> load(File file) {
		List<Place> rows = new ArrayList<Place>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] cols = line.split("\t");
				if (cols.length < 6 || line.startsWith("#")) {
					continue;
				}
				Place place = new Place();
				place.name = cols[0].trim();
				place.address = cols[1].trim();
				place.city = cols[2].trim();
				place.type = cols[3].trim();
				try {
					place.pt = new GeoPoint((int) Math.round(Double.parseDouble(cols[4].trim()) * 1E6),
							(int) Math.round(Double.parseDouble(cols[5].trim()) * 1E6));
				} catch (NumberFormatException e) {
					continue; // the header row
				}
				rows.add(place);
			}
		} catch (IOException e) {
			System.err.println("MKSearch stand-in: cannot read " + file.getAbsolutePath() + ": " + e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
		return rows;
	}

	/** Great-circle distance in metres. */
	static double distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}

	/** True when no city is asked for, or when one name contains the other ("济宁" and "济宁市"). */
	static boolean inCity(Place place, String city) {
		if (city == null || city.trim().length() == 0) {
			return true;
		}
		String wanted = city.trim();
		return place.city.contains(wanted) || wanted.contains(place.city);
	}
}
