/*
 * Shows the user's last known location on a map and, when one is passed in, a single bus station.
 * onCreate registers a location listener with LocationHelper and centres on the last fix if there
 * is one. It then adds a MyLocationOverlay fed from a shared LocationData, adds a
 * BusStationOverlay for the station and animates to it. The listener is removed in onDestroy
 * before the map is destroyed, and the other overrides pass lifecycle and saved state on to the
 * MapView.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.LocationHelper;

public class BusStationMapActivity extends Activity {

    MapView mapView = null;
    private MapController mapController = null;
    LocationData locationData = null;
    private LocationHelper locationManager;
    /**
     * The listener is built at field initialisation with this activity. It is registered in
     * onCreate and removed in onDestroy, so location updates stop reaching a finished screen.
     */
    private StationMapLocationListener locationListener = new StationMapLocationListener(this);

    private BusStation station;
    private BusStationOverlay stationOverlay;
    MyLocationOverlay locationOverlay;

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_station_map);
        mapView = (MapView) findViewById(R.id.bmapView);
        mapController = mapView.getController();
        mapView.setBuiltInZoomControls(true);

        locationManager = LocationHelper.getInstance();
        locationManager.addListener(locationListener);

        // The LocationData is created even when there is no fix, so the overlay has data from the
        // start. Its fields keep their defaults until a location is known.
        locationData = new LocationData();

        if (locationManager.getLastLocation() != null) {
            BDLocation location = locationManager.getLastLocation();
            locationData.latitude = location.getLatitude();
            locationData.longitude = location.getLongitude();
            locationData.accuracy = location.getRadius();
            locationData.direction = location.getDerect();
            // Degrees are scaled to integer micro-degrees, e.g. 31.5 becomes 31500000. The cast
            // cuts off extra digits rather than rounding them.
            mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
        }

        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();

        station = (BusStation) getIntent().getSerializableExtra("bus_station");
        TextView nameText = (TextView) findViewById(R.id.bus_station_title);

        // Without a station extra, the title is left unset and the map shows only the location
        // overlay.
        if (station != null) {
            nameText.setText(station.getStationName());
            Drawable marker = getResources().getDrawable(R.drawable.pins);
            stationOverlay = new BusStationOverlay(this, this, mapView, marker, new StationMapPopupListener(this));
            stationOverlay.addStation(station);
            mapView.getOverlays().add(stationOverlay);
            // Animates to the first overlay item, the station added just above. This move comes
            // after, and overrides, the centring on the user's fix.
            mapController.animateTo(stationOverlay.getItem(0).getPoint());
        }

        mapView.refresh();
    }

    @Override
    protected void onDestroy() {
        locationManager.removeListener(locationListener);
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

}
