/*
 * Renders the activity's trafficInfos list as rows of title, subtitle and optional thumbnail. Row
 * views are reused through a ViewHolder stored in each view's tag. getItem and getItemId both
 * return the position rather than the notice.
 */
package com.syvezo.trafficinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class TrafficInfoAdapter extends BaseAdapter {

	final TrafficInfoActivity activity;

	TrafficInfoAdapter(TrafficInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.trafficInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled view already carries its holder in its tag, so only new rows are inflated and
		// looked up.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.trafficinfo_item, null);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.trafficinfo_title);

			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.trafficinfo_subtitle);
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			convertView.setTag(holder);
		}
		TrafficInfo trafficInfo = activity.trafficInfos.get(position);
		holder.titleView.setText(trafficInfo.getInfoTitle());
		holder.subtitleView.setText(trafficInfo.getInfoTitleSub());

		// The thumbnail URL inserts _small before the last dot of the notice's url, so pic/a.jpg
		// becomes pic/a_small.jpg; with no dot, _small is appended. Visibility is set on every
		// call because recycled rows keep the previous row's state.
		if (trafficInfo.getHaveImages()) {
			String url = "";
			int pos = trafficInfo.getUrl().lastIndexOf(".");
			if (pos > -1) {
				url += trafficInfo.getUrl().substring(0, pos) + "_small"
						+ trafficInfo.getUrl().substring(pos);
			} else {
				url += trafficInfo.getUrl() + "_small";
			}
			activity.imageLoader
					.displayImage(url, holder.thumbnailView,
							activity.displayOptions);
			holder.thumbnailView.setVisibility(View.VISIBLE);
		} else {
			holder.thumbnailView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
