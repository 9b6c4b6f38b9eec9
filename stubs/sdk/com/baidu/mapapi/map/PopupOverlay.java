/*
 * Stand-in for the Baidu map SDK's PopupOverlay (a renderer): showPopup shows the view as a child of
 * the MapView, hidePop removes it, and a click on the shown view calls onClickedPopup(0).
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	private final MapView mapView;
	private final PopupClickListener listener;
	private View shownView;
	private GeoPoint point;
	private int yOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(View view, GeoPoint point, int yOffset) {
		if (shownView != null && shownView != view) {
			mapView.removeView(shownView);
		}
		this.shownView = view;
		this.point = point;
		this.yOffset = yOffset;
		view.setVisibility(View.VISIBLE);
		if (view.getParent() != mapView) {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			mapView.addView(view);
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickedPopup(0);
				}
			}
		});
	}

	public void hidePop() {
		if (shownView != null) {
			shownView.setOnClickListener(null);
			mapView.removeView(shownView);
			shownView = null;
		}
	}
}
