/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula, on a sphere of radius 6378.137 km, and returns metres.
 */
package com.syvezo.common.utils;

public class DistanceUtils {
    static double toRadians(double degree) {
        return degree / 180 * Math.PI;
    }

    public static double calculateDistance(double lat0, double lng0, double lat1, double lng1) {
        double latRadian0 = toRadians(lat0);
        double latRadian1 = toRadians(lat1);
        double diffLatRadian = latRadian0 - latRadian1;
        double lngDist0 = toRadians(lng0);
        double lngDist1 = toRadians(lng1);
        double tempLng = lngDist0 - lngDist1;
        double diffLngRadian = Math.abs(tempLng);
        // earth radius in kilometres
        double dst = 6378.137;
        double temp = Math.pow(Math.sin(diffLatRadian / 2.0D), 2.0D) + Math.cos(latRadian0) * Math.cos(latRadian1)
                * Math.pow(Math.sin(diffLngRadian / 2.0D), 2.0D);
        // Example: (0, 0) to (0, 1) gives temp ≈ 7.615e-5, a central angle ≈ 0.017453 rad, about
        // 111.319 km, returned as about 111319 m.
        double dstDiff = 2.0D * Math.asin(Math.sqrt(temp)) * dst;
        if (dstDiff < 0.0D)
            dstDiff = -dstDiff;
        dstDiff *= 1000.0D;
        return dstDiff;
    }
}
