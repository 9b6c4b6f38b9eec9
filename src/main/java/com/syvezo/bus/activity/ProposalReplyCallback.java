/*
 * Opens the screen described by the given intent once a reply lookup ends. On success the reply
 * list is attached as the "reply" extra first. On failure the message is shown and the screen
 * opens without replies.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.ArrayList;

class ProposalReplyCallback implements ResultCallback
{
	final BusProposalActivity activity;
	private final Intent intent;

	ProposalReplyCallback(BusProposalActivity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onSuccess(int resultCode, Object result)
	{
		this.activity.progressDialog.dismiss();
		// The result must be an ArrayList, or the cast throws before the screen opens.
		this.intent.putExtra("reply", (ArrayList<?>) result);
		this.activity.startActivity(this.intent);
	}

	@Override
	public void onFailure(int failedCode, String message)
	{
		CommonUtils.showShortToast(message);
		this.activity.progressDialog.dismiss();
		this.activity.startActivity(this.intent);
	}
}
