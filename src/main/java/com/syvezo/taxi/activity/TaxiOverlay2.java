/*
 * Map overlay that draws one marker per taxi and, when a marker is tapped, shows a popup with the
 * taxi's plate. updateTaxis replaces the taxis list and the markers together, so marker indices
 * match list indices. onTap stores the index in the popup view's tag, and TaxiPopupListener reads
 * it back to find the taxi. Tapping elsewhere on the map hides the popup.
 */
package com.syvezo.taxi.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiInfo;

import java.util.List;

/**
 * 用于显示出租车位置的Overlay
 * 
 */
class TaxiOverlay2 extends ItemizedOverlay<OverlayItem> {

	final TaxiActivity activity;
	View popupView = null;
	private TextView label;
	private PopupOverlay popup = null;

	/**
	 * Must be set by updateTaxis before any marker tap, because onTap indexes into it.
	 */
	List<TaxiInfo> taxis;

	public TaxiOverlay2(TaxiActivity activity, Context context, Drawable defaultMarker) {
		super(defaultMarker, activity.mapView);
		this.activity = activity;
		// 弹泡相关
		popupView = LayoutInflater.from(context).inflate(R.layout.popview, null);
		label = (TextView) popupView.findViewById(R.id.pop_label);
		popup = new PopupOverlay(activity.mapView, new TaxiPopupListener(this));
	}

	/**
	 * 重置出租车图标
	 * 
	 * @param taxis
	 */
	public void updateTaxis(List<TaxiInfo> taxis) {
		// Hides any popup left over from the previous list before the markers are rebuilt.
		popupView.setVisibility(View.GONE);
		this.taxis = taxis;
		this.removeAll();

		for (TaxiInfo taxiInfo : this.taxis) {
			// Degrees are scaled to integer microdegrees; for example, 39.915 becomes 39915000.
			GeoPoint point = new GeoPoint((int) (taxiInfo.getLat() * 1E6), (int) (taxiInfo.getLng() * 1E6));
			OverlayItem item = new OverlayItem(point, taxiInfo.getPlate(), taxiInfo.getId());

			// Both branches pick the same pin for states 0 and 1; any other state keeps the
			// overlay's default marker.
			if (taxiInfo.isMeb()) {
				if (taxiInfo.getState() == 0) {
					item.setMarker(activity.getResources().getDrawable(R.drawable.taxi_pin_driver));
				} else if (taxiInfo.getState() == 1) {
					item.setMarker(activity.getResources().getDrawable(R.drawable.taxi_pin_driver_yellow));
				}
			} else {
				if (taxiInfo.getState() == 0) {
					item.setMarker(activity.getResources().getDrawable(R.drawable.taxi_pin_driver));
				} else if (taxiInfo.getState() == 1) {
					item.setMarker(activity.getResources().getDrawable(R.drawable.taxi_pin_driver_yellow));
				}
			}
			addItem(item);
		}
	}

	@Override
	public boolean onTap(int index) {
		TaxiInfo info = taxis.get(index);
		if (info.isMeb()) {
			label.setText(info.getPlate());
		} else {
			// Non-member taxis get a suffix after the plate.
			label.setText(info.getPlate() + "(离线)");
		}
		OverlayItem item = getItem(index);
		popupView.setTag(Integer.valueOf(index));
		popup.showPopup(popupView, item.getPoint(), 5);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		if (popup != null) {
			popup.hidePop();
			mapView.removeView(popupView);
		}
		// Returning false leaves the tap for other handlers.
		return false;
	}

}
