/*
 * Gson type token whose getType() yields the generic type PagedResponse of TrafficInfo.
 */
package com.syvezo.trafficinfo;

import com.google.gson.reflect.TypeToken;
import com.syvezo.common.net.http.model.PagedResponse;

class PagedTrafficInfoType extends
		TypeToken<PagedResponse<TrafficInfo>> {

}
