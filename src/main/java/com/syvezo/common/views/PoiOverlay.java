/*
 * Keeps at most one place marker: setPoi clears the overlay and adds the place with its name as
 * title and its address as snippet. onTap puts the tapped item's title into one reused popup view
 * and shows it at the item's point.
 */
package com.syvezo.common.views;

import android.app.Activity;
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
import com.syvezo.common.R;
import com.syvezo.common.model.PoiInfo;

/**
 * One place's marker; a tap on it shows the place's name in a popup, whose click goes to the
 * listener given (which may be null).
 */
public class PoiOverlay extends ItemizedOverlay<OverlayItem> {

	/**
	 * Inflated once and refilled on every tap.
	 */
	private final View popView;
	private final TextView popLabel;
	private final PopupOverlay popupOverlay;

	public PoiOverlay(Activity activity, MapView mapView, Drawable marker, PopupClickListener popupListener) {
		super(marker, mapView);
		popView = LayoutInflater.from(activity).inflate(R.layout.popview, null);
		popLabel = (TextView) popView.findViewById(R.id.pop_label);
		popupOverlay = new PopupOverlay(mapView, popupListener);
	}

	public void setPoi(PoiInfo poi) {
		removeAll();
		// The place's coordinates are already degrees times 1e6, as GeoPoint takes them.
		addItem(new OverlayItem(new GeoPoint(poi.getLatE6(), poi.getLngE6()), poi.getName(), poi.getAddress()));
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = getItem(index);
		popLabel.setText(item.getTitle());
		popupOverlay.showPopup(popView, item.getPoint(), 5);
		// Returning true marks the tap as handled by this overlay.
		return true;
	}
}
