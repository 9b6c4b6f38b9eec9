/*
 * Draws one marker per bus on the map and shows a text popup for a tapped marker. Each showBuses
 * call replaces the previous markers, and a tap elsewhere on the map hides the popup. The popup
 * view and its label are inflated once and reused for every tap.
 */
package com.syvezo.ruralbus;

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
import com.syvezo.ruralbus.model.RuralBusInfo;

import java.text.DecimalFormat;
import java.util.List;

class BusOverlay extends ItemizedOverlay<OverlayItem> {
    final RuralBusMapActivity activity;
    private PopupOverlay popup = null;
    private View popView = null;
    private TextView popLabel;
    /**
     * One decimal place, so a speed of 15.12 becomes "15.1".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.0");

    public BusOverlay(RuralBusMapActivity activity, Context context, Drawable marker) {
        super(marker, activity.mapView);
        this.activity = activity;
        popView = LayoutInflater.from(context).inflate(R.layout.popview, null);
        popLabel = (TextView) popView.findViewById(R.id.pop_label);
        popup = new PopupOverlay(activity.mapView, new BusPopupClickListener(this));
    }


    public void showBuses(List<RuralBusInfo> buses) {
        // Clearing first makes each call a full replacement, so buses missing from the new list
        // disappear.
        removeAll();
        for (RuralBusInfo bus : buses) {
            // The map point uses integer microdegrees, e.g. latitude 30.123456 becomes 30123456;
            // the int cast drops any further digits.
            GeoPoint point = new GeoPoint((int) (bus.getLat() * 1E6), (int) (bus.getLng() * 1E6));
            // Multiplying by 3.6 turns metres per second into km/h, e.g. 4.2 gives 15.12, which is
            // shown as "15.1 km/h".
            String velocityDesc = new StringBuilder(this.distanceFormat.format(3.6 * bus.getVelocity())).append(" km/h").toString();
            // The title is the bus id and the speed, e.g. "12 15.1 km/h"; the card id becomes the
            // item's snippet.
            OverlayItem overlayItem = new OverlayItem(point, new StringBuilder(String.valueOf(bus.getBusId())).append(" ").append(velocityDesc).toString(), bus.getCardId());
            addItem(overlayItem);
        }
    }

    @Override
    public boolean onTap(int index) {
        OverlayItem item = getItem(index);
        this.popLabel.setText(item.getTitle());
        // The shared popup view is anchored at the tapped bus position with an offset of 5;
        // returning true marks the tap as consumed.
        this.popup.showPopup(this.popView, item.getPoint(), 5);
        return true;
    }

    @Override
    public boolean onTap(GeoPoint pt, MapView mMapView) {
        if (popup != null) {
            popup.hidePop();
            mMapView.removeView(popView);
        }
        // Returning false leaves the map tap unconsumed, so other handlers still receive it.
        return false;
    }
}
