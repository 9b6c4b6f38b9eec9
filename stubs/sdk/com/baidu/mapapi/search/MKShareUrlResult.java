/* Stand-in for the Baidu search SDK's MKShareUrlResult: only a callback parameter type; the stand-in search never produces one. */
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
