/*
 * Completes a proposal save. On success it closes the progress dialog, returns the saved
 * BusProposal to the caller as RESULT_OK with a "proposal" extra, and finishes. On failure it
 * shows the message and leaves the screen open so the user can retry.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;

import com.syvezo.bus.model.BusProposal;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class ProposalEditCallback implements ResultCallback
{
	final BusProposalEditActivity activity;

	ProposalEditCallback(BusProposalEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int resultCode, Object result)
	{
		this.activity.progressDialog.dismiss();		
		Intent data = new Intent();
		// The cast requires the result to be a BusProposal; any other type throws
		// ClassCastException.
		data.putExtra("proposal", (BusProposal) result);
		this.activity.setResult(Activity.RESULT_OK, data);				
		this.activity.finish();
	}

	@Override
	public void onFailure(int failedCode, String message)
	{
		CommonUtils.showShortToast(message);
		this.activity.progressDialog.dismiss();
	}
}
