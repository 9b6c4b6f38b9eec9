/*
 * Finishes a pull-to-refresh proposal query. On success it replaces the activity's list contents
 * in place and notifies the adapter. On failure it shows the message and keeps the old rows.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusProposal;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class ProposalQueryCallback implements ResultCallback
{
	final BusProposalActivity activity;

	ProposalQueryCallback(BusProposalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int resultCode, Object result)
	{
		this.activity.proposalListView.onRefreshComplete();
		// Clearing and refilling the same list object keeps the adapter, which reads
		// activity.proposals, in sync without handing it a new reference.
		this.activity.proposals.clear();
		this.activity.proposals.addAll((List<BusProposal>) result);
		this.activity.adapter.notifyDataSetChanged();
		// An empty result still clears the old rows, and then shows a notice that there is nothing
		// to list.
		if (this.activity.proposals.size() <= 0)
		{
			CommonUtils.showLongToast("暂时无建议信息");
		}
	}

	@Override
	public void onFailure(int failedCode, String message)
	{
		CommonUtils.showShortToast(message);
		// The refresh indicator is stopped on failure too, so it does not keep spinning.
		this.activity.proposalListView.onRefreshComplete();
	}
}
