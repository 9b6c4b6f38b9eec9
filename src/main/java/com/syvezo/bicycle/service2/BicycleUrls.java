/*
 * Path patterns for the bike service, filled by String.format in BicycleFavoriteManager. Each %d
 * slot takes the area code, except the last two in searchUrl, which take page and count.
 */
package com.syvezo.bicycle.service2;

public class BicycleUrls {
	//查询站点
	public static String searchUrl = "bikeStations/%d/%s/%d/%d";
	//附近站点
	public static String nearbyUrl = "bikeStations/location/%d/%f/%f/%f";
	//根据站点Id查询
	public static String stationUrl = "bikeStations/%d/%s";

	public static String stationIdsUrl = "bikeStations/%d";

	//列出收藏夹
	public static String favoritesUrl = "bikeFavorites/%d/%s";

	//增加收藏夹
	public static String addFavoriteUrl = "bikeFavorites/";

	//删除收藏夹
	public static String deleteFavoriteUrl = "bikeFavorites/%s";
}
