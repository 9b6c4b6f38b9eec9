/*
 * Baidu itemized overlay for TaxiWaitActivity's map that shows a single pin at the source node,
 * titled with that node's name. It owns its own popup view and PopupOverlay, both created in the
 * constructor. Tapping the pin fills the label with the pin's title and shows the bubble there.
 * Tapping empty map hides the popup and removes its view.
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

class WaitOverlay extends ItemizedOverlay<OverlayItem> {

    private View popView = null;
    private TextView popLabel;
    private PopupOverlay popupOverlay = null;

    final TaxiWaitActivity activity;

    public WaitOverlay(TaxiWaitActivity activity, Context ctx, Drawable defaultMarker) {
        super(defaultMarker, activity.mapView);
        this.activity = activity;
        // 初始化POP覆盖物
        popView = LayoutInflater.from(ctx).inflate(R.layout.popview, null);
        popLabel = (TextView) popView.findViewById(R.id.pop_label);
        popupOverlay = new PopupOverlay(activity.mapView, new WaitPopupClickListener(this));

        // The activity's srcNode must already be set before construction, because its point and
        // name are read here.
        addItem(new OverlayItem(activity.srcNode.pt, activity.srcNode.name, activity.srcNode.name));
    }

    @Override
    public boolean onTap(int index) {
        OverlayItem item = getItem(index);
        popLabel.setText(item.getTitle());
        // 更新气泡位置,并使之显示
        popupOverlay.showPopup(popView, item.getPoint(), 5);
        return true;
    }

    @Override
    public boolean onTap(GeoPoint pt, MapView mapView) {
        if (popupOverlay != null) {
            popupOverlay.hidePop();
            mapView.removeView(popView);
        }
        return false;
    }
}
