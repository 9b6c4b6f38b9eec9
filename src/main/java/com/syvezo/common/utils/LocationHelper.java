/*
 * Keeps a single Baidu LocationClient, configured once, and passes each location it delivers on to
 * registered listeners. getInstance lazily builds the helper, which creates the client with the
 * application context, registers itself and sets its options. start and stop then control updates,
 * and each received location is kept for getLastLocation before the listeners are called.
 */
package com.syvezo.common.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.syvezo.common.WaybookApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationHelper implements BDLocationListener {
    private BDLocation lastLocation;
    private List<BDLocationListener> listeners;
    private LocationClient client;
    private static LocationHelper instance = null;

    public synchronized static LocationHelper getInstance() {
        if (LocationHelper.instance == null) {
            instance = new LocationHelper();
        }
        return LocationHelper.instance;
    }

    private LocationHelper() {
        this.client = null;
        // A copy-on-write list lets a listener add or remove listeners while a dispatch loop is
        // iterating.
        this.listeners = new CopyOnWriteArrayList<BDLocationListener>();
        client = new LocationClient(WaybookApp.getInstance().getApplicationContext());
        client.registerLocationListener(this);

        configureClient();
    }

    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests a fix every 5000 ms in the bd09ll coordinate type, with address and device
        // direction included.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        client.setLocOption(option);
    }

    public synchronized void addListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        client.start();
    }

    public synchronized void removeListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void stop() {
        client.stop();
    }

    public BDLocation getLastLocation() {
        // Null until the first location arrives.
        return lastLocation;
    }

    @Override
    public synchronized void onReceiveLocation(BDLocation location) {
        lastLocation = location;
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * POI results are forwarded to listeners but not stored.
     */
    @Override
    public void onReceivePoi(BDLocation bdLocation) {
        for (BDLocationListener listener : listeners) {
            listener.onReceivePoi(bdLocation);
        }
    }
}
