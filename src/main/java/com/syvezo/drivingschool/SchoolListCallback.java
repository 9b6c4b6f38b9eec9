/*
 * Receives the result of DrivingSchoolApi.loadSchools for DrivingSchoolActivity. Both outcomes
 * dismiss the progress dialog opened in loadSchools. On success it swaps in the page's result
 * list, or an empty list when the server sends none, and refreshes the adapter. On failure it
 * shows the message in a toast and leaves the list that loadSchools already cleared.
 */
package com.syvezo.drivingschool;

import android.app.ProgressDialog;

import java.util.ArrayList;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class SchoolListCallback implements ResultCallback {
	final DrivingSchoolActivity activity;
	private final ProgressDialog dialog;
	
	SchoolListCallback(DrivingSchoolActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int code, Object data) {
		dialog.dismiss();
		// The request was made with the SchoolPageToken type, which is what makes this unchecked
		// cast match the data passed in.
		PagedResponse<DrivingSchool> response = (PagedResponse<DrivingSchool>) data;
		// The reference is replaced rather than the contents copied; the null fallback keeps
		// getCount and getView from dereferencing null.
		this.activity.schools = response.getResult() != null ? response.getResult() : new ArrayList<DrivingSchool>();
		this.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);
		dialog.dismiss();
	}
}
