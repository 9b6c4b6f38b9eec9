/*
 * Ends the verify-code request started by ServiceListFragment.sendVerifyCode by dismissing the
 * progress dialog that call stored. On success it opens the taxi screen; on failure it shows the
 * returned message as a short toast.
 */
package com.syvezo.activity;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.activity.TaxiActivity;

class VerifyCodeCallback implements ResultCallback {
	final ServiceListFragment fragment;

	VerifyCodeCallback(ServiceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int code, Object result) {
		fragment.progressDialog.dismiss();
		fragment.startActivity(new Intent(fragment.getActivity(),
				TaxiActivity.class));
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);
		fragment.progressDialog.dismiss();
	}
	
}
