/*
 * Relative REST path templates for the bus service, filled with String.format. %d takes integers,
 * %s strings and %f decimals, in the order each template lists them. The fields are public and not
 * final, so any caller can replace a template.
 */
package com.syvezo.bus.repository;

public class BusApiUrls {
    public static String busLinesSimpleUrl = "buslines/simple/%d/%s/%d/%d";
    public static String busStationsSimpleUrl = "busStations/simple/%d/%s/%d/%d";
    /**
     * String.format prints each %f with six decimals and the default locale's decimal separator.
     */
    public static String busStationsNearbyUrl = "busStations/nearby/%d/%f/%f/%f";
    public static String busTransferUrl = "bustransfer/%d/%f/%f/%f/%f/p";

    public static String busLineUrl = "buslines/%d/%s";
    public static String busLineByStopsUrl = "buslines/%d/%s/%s/%s";
    public static String busLineOppositeUrl = "buslines/theOtherDirection/%d/%s";
    public static String busLineBusesUrl = "buses/busline/%d/%s";
    public static String busesUrl = "buses/%d/%s";

    public static String busFavoritesUrl = "busFavorites/%d/%s";
    /**
     * This root and the two Path entries have no placeholders and need no formatting.
     */
    public static String busFavoritesRootUrl = "busFavorites/";
    public static String busFavoriteUrl = "busFavorites/%s";
    public static String busFavoritesDeleteUrl = "busFavorites/deleteMultiple";

    public static String busAnnouncementsUrl = "busAnnouncements/%d/%s/%d/%d";

    public static String busProposalsUrl = "busProposals/%d/%s";
    public static String busProposalRepliesUrl = "busProposalReplies/%s";
    public static String busProposalsPath = "busProposals";
    public static String busComplaintsPath = "busComplaints";

    public static String busLinesSyncUrl = "buslines/syncMultiple/%s";
}
