/*
 * Fills DrivingTimeActivity's result labels from the DrivingTime returned by loadDrivingTime and
 * then shows the result layout. Each stage gets a theory line, a practical line and a total line,
 * each built from a fixed label plus the Integer value; for example, an s1Theory of 12 gives "理论：
 * 12". Any failure, whatever its code, shows one fixed toast instead of the server's message. Both
 * paths dismiss the progress dialog.
 */
package com.syvezo.drivingschool;

import android.app.ProgressDialog;
import android.view.View;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class TimeCallback implements ResultCallback {
	final DrivingTimeActivity activity;
	private final ProgressDialog dialog;
	
	TimeCallback(DrivingTimeActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int code, Object data) {
		dialog.dismiss();
		// loadDrivingTime registers DrivingTime.class as the response type, which is why data can
		// be cast directly.
		DrivingTime time = (DrivingTime) data;
		this.activity.s1Theory.setText("理论： " + time.getS1Theory());
		this.activity.s1ActualOperation.setText("实际操作： " + time.getS1ActualOperation());
		this.activity.s1TotalTime.setText("总学时： " + time.getS1TotalTime());
		this.activity.s2Theory.setText("理论： " + time.getS2Theory());
		this.activity.s2ActualOperation.setText("实际操作： " + time.getS2ActualOperation());
		this.activity.s2TotalTime.setText("总学时： " + time.getS2TotalTime());
		this.activity.s3Theory.setText("理论： " + time.getS3Theory());
		this.activity.s3ActualOperation.setText("实际操作： " + time.getS3ActualOperation());
		this.activity.s3TotalTime.setText("总学时： " + time.getS3TotalTime());
		// The layout is revealed only after all nine labels are set, so it never shows a mix of
		// old and new values.
		this.activity.resultLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast("查询的学员不存在");
		dialog.dismiss();
	}

}
