/*
 * Holds a path format string whose %d takes an integer.
 */
package com.syvezo.common.utils;

public class ServerConfig {
    public static String SERVER_PATH_FORMAT = "servers-v2/%d";
}
