/*
 * Matches the user's locally stored pending bookings against the reservations the server returns
 * for a status query. A pending booking that the reply also lists is left untouched. A booking the
 * reply omits is moved to state 2. Only these changed bookings are saved and passed to the caller.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.QueryTaxiReserveReturnMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ReserveQueryCallback extends UdpCallback {
    private final ResultCallback callback;
    final TaxiOrderManager manager;

    ReserveQueryCallback(TaxiOrderManager manager, int responseMsgType,
                         ResultCallback callback) {
        super(responseMsgType);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errno, String data) {
        callback.onFailure(errno, data);
    }

    @Override
    public void onSuccess(Object data) {
        QueryTaxiReserveReturnMsg returnMsg = (QueryTaxiReserveReturnMsg) data;
        List<TaxiOrderRecord> results = returnMsg.results;
        // A null list from the server counts as empty, so in that case every pending booking is
        // moved to state 2.
        if (results == null) {
            results = new ArrayList<TaxiOrderRecord>();
        }
        // Starts from the current user's type-2 bookings that are in state 1.
        List<TaxiOrderRecord> orders = manager.queryOrdersByState(1);
        Iterator<TaxiOrderRecord> itr = orders.iterator();
        while (itr.hasNext()) {
            TaxiOrderRecord order = itr.next();
            boolean found = false;
            Iterator<TaxiOrderRecord> itr2 = results.iterator();
            while (itr2.hasNext()) {
                TaxiOrderRecord r = itr2.next();
                if (order.getUUID().equals(r.getUUID())) {
                    // Example: local A and B are pending, and the reply lists A and C. A leaves
                    // both lists, B is set to state 2, and orders ends as [B]. The break right
                    // after removing r keeps itr2 from advancing over a list that has just
                    // changed.
                    itr.remove();
                    results.remove(r);
                    found = true;
                    break;
                }
            }
            if (!found) {
                order.setState(2);
            }
        }
        // Nothing is written when every pending booking was matched. The callback still gets the
        // list, which may be empty.
        if (orders.size() > 0) {
            manager.saveOrderRecords(orders);
        }
        callback.onSuccess(0, orders);
    }
}
