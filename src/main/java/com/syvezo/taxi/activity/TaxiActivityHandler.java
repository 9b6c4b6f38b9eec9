/*
 * Handler bound to a TaxiActivity that turns order-status messages into alert dialogs. what 2
 * shows a fixed alert, what 3 shows a canceled-order alert built from the order record, and any
 * other code is ignored.
 */
package com.syvezo.taxi.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

class TaxiActivityHandler extends Handler {

	final TaxiActivity activity;

	TaxiActivityHandler(TaxiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			CommonUtils.showAlertDialog(this.activity, R.string.alert_taxi_reserve_order_accpet);
			break;
		case 3:
			// For what 3, msg.obj must be a TaxiOrderRecord; its pickup and drop-off addresses
			// fill the two format slots.
			TaxiOrderRecord order = (TaxiOrderRecord) msg.obj;
			CommonUtils.showAlertDialog(this.activity, String.format(this.activity.getString(R.string.alert_taxi_order_canceled), order.getOnAddr(), order.getOffAddr()));
			break;
		default:
			break;
		}
	}
}
