/*
 * Handles a nearby place-search response for PoiSearchNearbyActivity. Success closes any dialog,
 * restores the footer's more button and parses the JSON; status 0 appends the page, advances
 * pageNumber and shows or hides the footer, and any other status toasts the server message. If
 * parsing yields null, nothing else changes.
 */
package com.syvezo.poi;

import android.app.ProgressDialog;
import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.JsonUtils;

import org.apache.http.Header;

class NearbyPoiResponseHandler extends TextHttpResponseHandler {
	private final PoiSearchNearbyActivity activity;
	private final ProgressDialog dialog;
	
	NearbyPoiResponseHandler(PoiSearchNearbyActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseBody) {
		if (dialog != null) {
			dialog.cancel();
		}
		activity.moreText.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		
		PoiResponse poiResponse = (PoiResponse) JsonUtils.fromJson(responseBody, PoiResponse.class);
		if (poiResponse != null) {
			if (poiResponse.status != 0) {
				CommonUtils.showShortToast(poiResponse.message);
			} else {
				activity.pois.addAll(poiResponse.results);
				activity.pageNumber++;

				// With a total of 25 and pages of 10, after two pages 20 < 25 keeps the footer;
				// after the third page 25 is not below 25, so the footer is removed.
				if (activity.pois.size() < poiResponse.total) {
					activity.showFooter();
				} else {
					activity.hideFooter();
				}

				activity.adapter.notifyDataSetChanged();

				if (activity.pois.size() <= 0) {
					CommonUtils.showShortToast("无查询结果");
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// pageNumber only advances on success, so a value above 0 means a later page was requested
		// from the footer; a failed first page only closes its dialog.
		if (activity.pageNumber > 0) {
			activity.moreText.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
		} else {
			if (dialog != null) {
				dialog.cancel();
			}
		}
		CommonUtils.showShortToast(R.string.toast_get_poi_result_fail);
	}

}
