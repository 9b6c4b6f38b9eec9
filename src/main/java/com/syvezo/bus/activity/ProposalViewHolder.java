/*
 * Caches the title and time views of one proposal row for ProposalListAdapter.
 */
package com.syvezo.bus.activity;

import android.widget.TextView;

class ProposalViewHolder
{
	TextView title;
	TextView time;
	final ProposalListAdapter adapter;

	ProposalViewHolder(ProposalListAdapter adapter)
	{
		this.adapter = adapter;
	}

}
