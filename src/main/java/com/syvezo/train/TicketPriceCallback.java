/*
 * Converts a JSON fare response into a map from seat label to fare and hands it to a
 * ResultCallback. A transport error passes the throwable's message, while a non-200 httpstatus or
 * a missing data object reports a fixed message.
 */
package com.syvezo.train;

import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 票价查询请求响应回调
 */
class TicketPriceCallback extends JsonHttpResponseHandler {

    private final ResultCallback callback;

    TicketPriceCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        callback.onFailure(0, throwable.getMessage());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        if (jsonObject.optInt("httpstatus") != 200)
            callback.onFailure(0, "获取票价信息失败");
        else
            try {
                JSONObject fareObj = jsonObject.getJSONObject("data");
                // LinkedHashMap keeps the row order of TrainApi.seatTypeTable, so the fare dialog
                // lists seats in that order.
                Map<String, String> fares = new LinkedHashMap<String, String>();
                for (int i = 0; i < TrainApi.seatTypeTable.length; i++) {
                    // Each table row's third column is the JSON key that is read and its first
                    // column becomes the map key; optString gives an empty string for an absent
                    // key, so seats without a fare are skipped.
                    String fare = fareObj.optString(TrainApi.seatTypeTable[i][2]);
                    if (!TextUtils.isEmpty(fare)) {
                        fares.put(TrainApi.seatTypeTable[i][0], fare);
                    }
                }
                callback.onSuccess(0, fares);
            } catch (JSONException e) {
                callback.onFailure(0, "获取票价信息失败");
            }
    }
}
