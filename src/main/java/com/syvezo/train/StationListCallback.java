/*
 * Extracts a station list from a text response by taking the text between its first two single
 * quotes. It stores that text in the "train_station" file and hands it to the ResultCallback. A
 * response without such a quoted pair is passed on whole and is not stored.
 */
package com.syvezo.train;

import com.loopj.android.http.TextHttpResponseHandler;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import org.apache.http.Header;

class StationListCallback extends TextHttpResponseHandler {

	private final ResultCallback callback;

	StationListCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// For a body such as x='@a|b'; head moves past the first quote and tail stops at the
		// second, so stations becomes @a|b.
		int head = responseString.indexOf("'");
		if (head < 0) {
			callback.onSuccess(0, responseString);
			return;
		}

		head++;
		int tail = responseString.indexOf("'", head);
		if (tail < 0) {
			callback.onSuccess(0, responseString);
			return;
		}
		String stations = responseString.substring(head, tail);
		// Once this file exists, TrainApi.loadStations answers from it on later calls instead of
		// fetching again.
		CommonUtils.saveTextFile("train_station", stations);
		callback.onSuccess(0, stations);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		callback.onFailure(0, responseString);
	}
}
