/*
 * Converts latitude/longitude pairs between the WGS84, GCJ02 and BD09 coordinate systems. WGS84
 * and GCJ02 differ by an offset built from transformLat and transformLng and scaled by the
 * ellipsoid constants; the two conversions between them apply it only inside the box tested by
 * isOutOfChina. GCJ02 and BD09 differ by a small polar perturbation plus a fixed shift, and the
 * WGS84-BD09 conversions chain through GCJ02. Every method takes latitude first and returns a new
 * array holding latitude at index 0 and longitude at index 1.
 */
package com.syvezo.common.utils;

public class CoordTransform {
    public static double pi = 3.1415926535897932384626;
    public static double X_PI = 52.35987755982988;
    /**
     * Ellipsoid constants that turn the metre-scale offsets of transformLat and transformLng into
     * degrees.
     */
    public static double SEMI_MAJOR_AXIS = 6378245.0;
    public static double ECCENTRICITY = 0.00669342162296594323;

    /**
     * Whether the point lies outside the area of China.
     */
    public static boolean isOutOfChina(double lat, double lng) {
        // A rectangle, not a border test: lat 51.5, lng -0.1 fails lng < 72.004 and counts as
        // outside, so the conversions return it unchanged.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Latitude offset term.
     */
    public static double transformLat(double x, double y) {
        // The callers pass x as longitude minus 105 and y as latitude minus 35; at x = 0, y = 0
        // every sine is zero and the result is -100.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(
                Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude offset term.
     */
    public static double transformLng(double x, double y) {
        // Same inputs as transformLat; at x = 0, y = 0 the result is 300.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(
                Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Offset between WGS84 and GCJ02 at the given point.
     *
     * @return latitude offset at index 0, longitude offset at index 1
     */
    public static double[] calculateDelta(double lat, double lng) {
        double[] delta = new double[2];
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Each metre offset is divided by the length of one degree: along the meridian for
        // latitude, and along the parallel, which shrinks with cos(lat), for longitude.
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * pi);
        delta[0] = dLat;
        delta[1] = dLng;
        return delta;
    }

    /**
     * WGS84 to GCJ02.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] wgs84ToGcj02(double wgs84Lat, double wgs84Lng) {
        double[] gcj02 = new double[2];
        if (isOutOfChina(wgs84Lat, wgs84Lng)) {
            gcj02[0] = wgs84Lat;
            gcj02[1] = wgs84Lng;
            return gcj02;
        } else {
            // Repeats the offset computation of calculateDelta inline, so a change to the formula
            // must be made in both places.
            double dLat = transformLat(wgs84Lng - 105.0, wgs84Lat - 35.0);
            double dLng = transformLng(wgs84Lng - 105.0, wgs84Lat - 35.0);
            double radLat = wgs84Lat / 180.0 * pi;
            double magic = Math.sin(radLat);
            magic = 1 - ECCENTRICITY * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY)) / (magic * sqrtMagic) * pi);
            dLng = (dLng * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * pi);
            gcj02[0] = wgs84Lat + dLat;
            gcj02[1] = wgs84Lng + dLng;
            return gcj02;
        }
    }

    /**
     * GCJ02 to BD09.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] gcj02ToBd09(double gcj02Lat, double gcj02Lng) {
        double[] bd09 = new double[2];
        // Treats (lng, lat) as a plane vector: z is its length and theta its angle, each nudged by
        // a small term driven by the other coordinate.
        double z = Math.sqrt(gcj02Lng * gcj02Lng + gcj02Lat * gcj02Lat)
                + 0.00002 * Math.sin(gcj02Lat * X_PI);
        double theta = Math.atan2(gcj02Lat, gcj02Lng) + 0.000003 * Math.cos(gcj02Lng * X_PI);
        bd09[0] = z * Math.sin(theta) + 0.006;
        bd09[1] = z * Math.cos(theta) + 0.0065;
        return bd09;
    }

    /**
     * BD09 to GCJ02.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] bd09ToGcj02(double bd09Lat, double bd09Lng) {
        double[] gcj02 = new double[2];
        // The shift is removed first, then the perturbations are subtracted using the shifted
        // point, so a round trip through gcj02ToBd09 lands very close to the start rather than
        // exactly on it.
        double x = bd09Lng - 0.0065;
        double y = bd09Lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        gcj02[0] = z * Math.sin(theta);
        gcj02[1] = z * Math.cos(theta);
        return gcj02;
    }

    /**
     * GCJ02 to WGS84.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] gcj02ToWgs84(double lat, double lng) {
        double[] delta = new double[2];
        if (isOutOfChina(lat, lng)) {
            delta[0] = lat;
            delta[1] = lng;
        } else {
            // The offset is evaluated at the GCJ02 point itself, because the WGS84 point is what
            // is being sought; the returned array is then overwritten with the converted
            // coordinates.
            delta = calculateDelta(lat, lng);
            delta[0] = lat - delta[0];
            delta[1] = lng - delta[1];
        }
        return delta;
    }

    /**
     * WGS84 to BD09.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] wgs84ToBd09(double wgs84Lat, double wgs84Lng) {
        // Outside the box the GCJ02 step returns the input unchanged, but the BD09 perturbation
        // and shift are still applied.
        double[] gg = wgs84ToGcj02(wgs84Lat, wgs84Lng);
        return gcj02ToBd09(gg[0], gg[1]);
    }

    /**
     * BD09 to WGS84.
     *
     * @return latitude at index 0, longitude at index 1
     */
    public static double[] bd09ToWgs84(double bd09Lat, double bd09Lng) {
        // The box test happens on the intermediate GCJ02 point, not on the BD09 input.
        double[] gg = bd09ToGcj02(bd09Lat, bd09Lng);
        return gcj02ToWgs84(gg[0], gg[1]);
    }
}
