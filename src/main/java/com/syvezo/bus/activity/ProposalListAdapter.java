/*
 * Binds the activity's proposals list to rows that show each title and its update time. The list
 * is read on every call, so replacing its contents and notifying the adapter is enough to refresh.
 * New rows are inflated once and keep a ProposalViewHolder in their tag.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusProposal;

import java.text.DateFormat;
import java.util.Locale;

class ProposalListAdapter extends BaseAdapter
{
	final BusProposalActivity activity;

	ProposalListAdapter(BusProposalActivity activity){
		this.activity = activity;
	}	
	
	@Override
	public int getCount()
	{
		// The count is read live from the activity's list, which ProposalQueryCallback clears and
		// refills.
		return this.activity.proposals.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ProposalViewHolder holder;
		if (convertView != null)
		{
			// A recycled row already has its holder, so only its text is rebound below.
			holder = (ProposalViewHolder) convertView.getTag();
		}
		else
		{
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.bus_proposal_list_item, null);
			holder = new ProposalViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.bus_proposal_title);
			holder.time = (TextView) convertView.findViewById(R.id.bus_proposal_time);
			convertView.setTag(holder);
		}
		
		BusProposal proposal = (BusProposal) this.activity.proposals.get(position);
		holder.title.setText(proposal.getTitle());
		// The time uses medium date and time styles with the China locale. DateFormat.format
		// accepts only a Date or a Number, so getUpdateTime must return one of these.
		holder.time.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.CHINA).format(proposal.getUpdateTime()));
		
		return convertView;
	}

}
