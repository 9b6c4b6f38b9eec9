/* Stand-in for the Baidu map SDK's MapPoi: a place label on the map; callers only name the type. */
package com.baidu.mapapi.map;

public class MapPoi {
}
