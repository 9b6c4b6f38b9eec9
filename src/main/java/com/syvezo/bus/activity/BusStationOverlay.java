/*
 * Shows bus stations as tappable markers on the map, with a popup giving the tapped station's
 * name. Stations are added one at a time through addStation. Tapping a marker fills the single
 * shared label and shows it through one PopupOverlay, and tapping elsewhere on the map hides the
 * popup again.
 */
package com.syvezo.bus.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;

public class BusStationOverlay extends ItemizedOverlay<OverlayItem> {
	final BusStationMapActivity activity;

	private View popView = null;
	private TextView popLabel;
	private PopupOverlay popupOverlay = null;

	public BusStationOverlay(BusStationMapActivity activity, Context context, MapView mapView, Drawable marker,
			PopupClickListener popupListener) {
		super(marker, mapView);

		this.activity = activity;

		popView = LayoutInflater.from(context).inflate(R.layout.popview, null);
		popLabel = (TextView) popView.findViewById(R.id.pop_label);

		popupOverlay = new PopupOverlay(activity.mapView, popupListener);
	}

	public void addStation(BusStation station) {
		// Degrees are scaled to integer micro-degrees, e.g. latitude 31.5 becomes 31500000; the
		// cast drops any finer fraction.
		GeoPoint point = new GeoPoint((int) (station.getLat() * 1e6), (int) (station.getLng() * 1e6));
		OverlayItem item = new OverlayItem(point, station.getStationName(), station.getStationName());
		addItem(item);
	}

	@Override
	public boolean onTap(int i) {
		OverlayItem item = getItem(i);
		popLabel.setText(item.getTitle());
		// The same popView is reused for every marker, so only one station popup is visible at a
		// time.
		popupOverlay.showPopup(popView, item.getPoint(), 5);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		// 消除弹出的气泡
		if (popupOverlay != null) {
			popupOverlay.hidePop();
			mapView.removeView(popView);
		}

		// Returning false leaves the map tap unreported as handled.
		return false;
	}
}
