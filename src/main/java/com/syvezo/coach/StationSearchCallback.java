/*
 * Receives the parsed station list: it hides the spinner, replaces the activity's stations and
 * refreshes the adapter. On failure it only hides the spinner, so the previous results stay.
 */
package com.syvezo.coach;

import android.view.View;

import com.syvezo.common.utils.ResultCallback;

import java.util.Collection;

class StationSearchCallback implements ResultCallback {
	final CoachStationInputActivity activity;
	
	StationSearchCallback(CoachStationInputActivity activity) {
		this.activity = activity;
	}
	
	public void onSuccess(int statusCode, Object data) {
		activity.progressBar.setVisibility(View.GONE);
        activity.stations.clear();
        // data is the List<CoachStation> parsed through CoachStationListType; addAll needs a
        // non-null collection here.
        activity.stations.addAll((Collection<? extends CoachStation>) data);
        activity.adapter.notifyDataSetChanged();
	}

	public void onFailure(int statusCode, String errorMsg) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
