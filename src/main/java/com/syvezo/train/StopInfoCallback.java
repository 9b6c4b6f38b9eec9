/*
 * Adapts a JSON HTTP response for a train's stop list into a ResultCallback. A transport error
 * passes the throwable's message; a non-200 httpstatus or a missing data object reports a fixed
 * message; otherwise the nested list is parsed into TrainStopInfo objects.
 */
package com.syvezo.train;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.syvezo.common.utils.JsonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列车停站信息请求响应回调
 */
class StopInfoCallback extends JsonHttpResponseHandler {

    private final ResultCallback callback;

    StopInfoCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        callback.onFailure(0, throwable.getMessage());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        // optInt yields 0 when httpstatus is absent, so a body without it counts as a failure.
        if (jsonObject.optInt("httpstatus") != 200)
            callback.onFailure(0, "获取线路过站详情失败");
        else
            try {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // The list sits at data.data, and the type token keeps its generic element type
                // for JsonUtils.
                List<TrainStopInfo> infos = (List<TrainStopInfo>) JsonUtils.fromJson(dataObj.get("data").toString(),
                        new StopListTypeToken(this).getType());
                callback.onSuccess(0, infos);
            } catch (JSONException e) {
                callback.onFailure(0, "获取线路过站详情失败");
            }
    }
}
