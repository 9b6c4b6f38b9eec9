/* Stand-in for the Baidu search SDK's MKBusLineResult: only a callback parameter type; the stand-in search never produces one. */
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
