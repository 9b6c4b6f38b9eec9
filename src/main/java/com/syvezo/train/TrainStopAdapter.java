/*
 * List adapter that shows TrainDetailActivity's stops, one row per TrainStopInfo. It reads the
 * activity's list on every call, so changes to that list show after a refresh. A new row is
 * inflated once, and its five text views are cached in a StopViewHolder kept as the view's tag. A
 * reused row gets its holder back from that tag.
 */
package com.syvezo.train;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TrainStopAdapter extends BaseAdapter {

	final TrainDetailActivity activity;

	TrainStopAdapter(TrainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.stops.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.stops.get(position);
	}

	@Override
	public long getItemId(int position) {
		// No stable ids are kept; the id is simply the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StopViewHolder holder;
		if (convertView != null) {
			holder = (StopViewHolder) convertView.getTag();
		} else {
			// With a null parent, the item root's layout parameters are not applied by the list.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.train_stop_item, null);
			holder = new StopViewHolder(this);
			holder.stationNoView = (TextView) convertView
					.findViewById(R.id.station_no);
			holder.stationNameView = (TextView) convertView
					.findViewById(R.id.station_name);
			holder.arriveTimeView = (TextView) convertView
					.findViewById(R.id.arrive_time);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.start_time);
			holder.stopoverTimeView = (TextView) convertView
					.findViewById(R.id.stopover_time);
			convertView.setTag(holder);
		}

		TrainStopInfo stopInfo = activity.stops.get(position);
		holder.stationNoView.setText(stopInfo.getStationNo());
		holder.stationNameView.setText(stopInfo.getStationName());
		holder.arriveTimeView.setText(stopInfo.getArriveTime());
		holder.startTimeView.setText(stopInfo.getStartTime());
		holder.stopoverTimeView.setText(stopInfo.getStopoverTime());
		return convertView;
	}

}
