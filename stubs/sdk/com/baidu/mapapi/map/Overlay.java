/* Stand-in for the Baidu map SDK's Overlay: the common base of everything a MapView keeps in getOverlays(). */
package com.baidu.mapapi.map;

public class Overlay {
}
