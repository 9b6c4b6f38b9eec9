/*
 * Handles a click on the taxi popup by looking up the taxi through the index that onTap stored in
 * the popup view's tag.
 */
package com.syvezo.taxi.activity;

import com.baidu.mapapi.map.PopupClickListener;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiInfo;

/**
 * 弹出泡泡图层点击监听者
 */
class TaxiPopupListener implements PopupClickListener {
	final TaxiOverlay2 overlay;

	TaxiPopupListener(TaxiOverlay2 overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClickedPopup(int index) {
		int ind = (Integer) overlay.popupView.getTag();
		TaxiInfo taxiInfo = overlay.taxis.get(ind);
		// A busy taxi (state 1) is reported before non-member status is checked, and only an idle
		// member taxi reaches publishTaxi(1, id).
		if (taxiInfo.getState() == 1) {
			CommonUtils.showShortToast(R.string.toast_taxi_driver_have_passengers);
		} else if (!taxiInfo.isMeb()) {
			CommonUtils.showShortToast(R.string.toast_taxi_driver_unregister_account);
		} else {
			overlay.activity.publishTaxi(1, taxiInfo.getId());
		}
	}
}
