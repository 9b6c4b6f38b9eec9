/*
 * Turns a successful reverse-geocoding result into the map activity's selected POI and shows the
 * built address. Any nonzero result code leaves the selection unchanged.
 */
package com.syvezo.common.activity;

import com.baidu.mapapi.search.MKAddrInfo;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.AddrResultListener;

class ReverseGeocodeHandler implements AddrResultListener {

    final PoiInputMapActivity activity;

    ReverseGeocodeHandler(PoiInputMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddrResult(MKAddrInfo addrInfo, int result) {
        // only reverse geocoding results (type 1) are handled
        if (addrInfo.type != 1) {
            return;
        }
        if (result == 0) {
            String address = "";
            // The first nearby POI's name is prefixed only when there are at least two POIs. With
            // exactly one, the address is just street plus number.
            if (addrInfo.poiList != null && addrInfo.poiList.size() > 1) {
                address += addrInfo.poiList.get(0).name + ",";
            }
            // Street and number are joined with no separator between them.
            address += addrInfo.addressComponents.street;
            address += addrInfo.addressComponents.streetNumber;

            // The built address doubles as the POI name, and strAddr becomes its full address.
            activity.selectedPoi = new PoiInfo(address, addrInfo.geoPt, addrInfo.addressComponents.city, addrInfo.strAddr);
            activity.setAddress(address);
        }
    }

}
