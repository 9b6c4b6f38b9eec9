/*
 * Shows the live positions of one line's buses on a map, together with the user's location.
 * Creation sets up the map, a location overlay seeded from the last known fix and a bus overlay.
 * While the activity is resumed, a Handler runs this Runnable, which requests the bus list and
 * reposts itself every 10 seconds. Results arrive through BusInfoMapCallback, and
 * MapLocationListener updates the location fields shared here.
 */
package com.syvezo.ruralbus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.ruralbus.model.RuralBusInfo;

import java.util.List;

public class RuralBusMapActivity extends Activity implements Runnable {

    /**
     * Shared with the overlays and callbacks, which refresh it after each change.
     */
    MapView mapView = null;

    MapController mapController = null;

    /**
     * A single instance is reused; the location listener overwrites its fields on each fix.
     */
    LocationData locationData = null;

    /**
     * Registered in onCreate and removed in onDestroy.
     */
    private MapLocationListener locationListener = new MapLocationListener(this);

    private LocationHelper locationManager;

    MyLocationOverlay locationOverlay;

    BusOverlay busOverlay;

    /**
     * Cleared by the location listener after the first non-null fix, so the map jumps to the user
     * only once.
     */
    boolean firstFix = true;

    private Integer lineId;

    private Handler handler = new Handler();

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rural_bus_map);

        Intent intent = getIntent();
        // Every bus query made by this screen uses this line id.
        lineId = (Integer) intent.getSerializableExtra("line_id");
        String lineName = intent.getStringExtra("line_name");

        TextView lineTitleView = (TextView) this.findViewById(R.id.rural_line_title);
        lineTitleView.setText(lineName);

        mapView = (MapView) findViewById(R.id.bmapView);
        mapController = mapView.getController();
        mapController.setZoom(17);
        mapView.setBuiltInZoomControls(true);

        locationManager = LocationHelper.getInstance();
        locationManager.addListener(locationListener);

        locationData = new LocationData();
        // Without a last fix, the map keeps its default center until the first fix arrives.
        if (locationManager.getLastLocation() != null) {
            BDLocation location = locationManager.getLastLocation();
            locationData.latitude = location.getLatitude();
            locationData.longitude = location.getLongitude();
            locationData.accuracy = location.getRadius();
            locationData.direction = location.getDerect();
            // Degrees become integer microdegrees, e.g. 30.5 becomes 30500000.
            mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1E6), (int) (locationData.longitude * 1E6)));
        }

        // Both overlays take the map view, so they are built only after mapView has been assigned.
        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();

        Drawable busmarker = getResources().getDrawable(R.drawable.busicon);
        busOverlay = new BusOverlay(this, this, busmarker);
        mapView.getOverlays().add(busOverlay);

        mapView.refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later fixes from reaching this activity's fields and views.
        locationManager.removeListener(locationListener);
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stopping first removes any pending run, so no new bus query starts while the activity is
        // paused.
        stopRefresh();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Posts an immediate run, which loads the buses at once and then every 10 seconds.
        startRefresh();
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void startRefresh() {
        handler.post(this);
    }

    final void convertCoordinates(List<RuralBusInfo> buses) {
        for (RuralBusInfo bus : buses) {
            // Each bus's coordinates are replaced in place with the result, index 0 as latitude
            // and index 1 as longitude, so the caller's list is changed.
            double[] loc = CoordTransform.wgs84ToBd09(bus.getLat(), bus.getLng());
            bus.setLat(loc[0]);
            bus.setLng(loc[1]);
        }
    }

    private void stopRefresh() {
        // Removes every pending post of this runnable, which ends the 10-second cycle.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        loadBuses();
        // Reposting at the end keeps one pending run at a time; the next query starts 10 seconds
        // after this one was sent, not after its reply arrives.
        handler.postDelayed(this, 10 * 1000); // 10秒后执行
    }

    private void loadBuses() {
        RuralBusApi.queryBuses(lineId, new BusInfoMapCallback(this));
    }
}
