/*
 * Handler for TaxiPublishActivity that repeats the two order-status alerts of TaxiActivityHandler.
 * It adds two failure paths for a publish: a failed UDP send and a server error message.
 */
package com.syvezo.taxi.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.net.udp.message.CallTaxiMsg;
import com.syvezo.taxi.net.udp.message.ErrorMsg;
import com.syvezo.taxi.net.udp.message.UdpMessage;

class TaxiPublishHandler extends Handler {

	final TaxiPublishActivity activity;

	TaxiPublishHandler(TaxiPublishActivity activity) {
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
			TaxiOrderRecord order = (TaxiOrderRecord) msg.obj;
			CommonUtils.showAlertDialog(this.activity, String.format(this.activity.getString(R.string.alert_taxi_order_canceled), order.getOnAddr(), order.getOffAddr()));
			break;
		case -1:
			// Only a failed CallTaxiMsg is handled: it drops pending what -3 messages on the
			// activity's handler, closes the progress dialog and shows a send-failure toast.
			// Failures of other messages are ignored.
			UdpMessage udpMessage = (UdpMessage) msg.obj;
			if (udpMessage.data instanceof CallTaxiMsg) {
				this.activity.udpHandler.removeMessages(-3);
				this.activity.progressDialog.dismiss();
				CommonUtils.showShortToast(R.string.toast_taxi_message_send_fail);
			}
			break;
		case -2:
			// progressDialog stays null until startCallTaxi first runs, so an error that arrives
			// before any publish skips the dismiss.
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			ErrorMsg errorMsg = (ErrorMsg) msg.obj;
			CommonUtils.showShortToast(errorMsg.msg);
			break;
		default:
			break;
		}
	}
}
