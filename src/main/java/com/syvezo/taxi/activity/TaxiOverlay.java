/*
 * Baidu itemized overlay on TaxiTrackActivity's map that holds the passenger pin and one taxi pin.
 * addPassengerPin adds a pin titled with the current user's name. setTaxiPosition adds the taxi
 * pin the first time and moves it on later calls. Tapping a pin shows the activity's shared popup
 * with that pin's title, and tapping elsewhere on the map hides the popup.
 */
package com.syvezo.taxi.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiUserInfo;

public class TaxiOverlay extends ItemizedOverlay<OverlayItem> {

    final TaxiTrackActivity activity;

    public TaxiOverlay(TaxiTrackActivity activity, Drawable defaultMarker) {
        super(defaultMarker, activity.mapView);
        this.activity = activity;
    }

    public void addPassengerPin(GeoPoint point) {
        OverlayItem pin = new OverlayItem(point,
                activity.userManager.getCurrentUser().getUserName(),
                activity.userManager.getCurrentUser().getUserName());
        pin.setMarker(activity.getResources().getDrawable(R.drawable.taxi_pin_passenger));
        addItem(pin);
    }

    public void setTaxiPosition(TaxiUserInfo taxi) {
        // The taxi pin is expected at index 1, after the passenger pin. With fewer than two items,
        // a new pin titled with the order's taxi plate is appended; otherwise item 1 is moved and
        // updated.
        if (size() < 2) {
            addItem(new OverlayItem(
                            new GeoPoint((int) (taxi.getLat() * 1E6), (int) (taxi.getLng() * 1E6)),
                            activity.orderRecord.getTaxi().getPlate(), activity.orderRecord.getTaxi().getPlate())
            );
        } else {
            OverlayItem pin = getItem(1);
            pin.setGeoPoint(new GeoPoint((int) (taxi.getLat() * 1E6), (int) (taxi.getLng() * 1E6)));
            updateItem(pin);
        }
    }

    @Override
    public boolean onTap(int index) {
        OverlayItem item = getItem(index);
        activity.popLabel.setText(item.getTitle());
        // 更新气泡位置,并使之显示
        activity.popupOverlay.showPopup(activity.popView, item.getPoint(), 5);
        return true;
    }

    @Override
    public boolean onTap(GeoPoint pt, MapView mapView) {
        if (activity.popupOverlay != null) {
            activity.popupOverlay.hidePop();
            mapView.removeView(activity.popView);
        }
        return false;
    }
}
