/*
 * Draws the current bus line on a Baidu map, together with the user's last known position and the
 * line's stations. It refreshes the stations with live bus positions. The line, the start and end
 * targets and the bus info all come from the shared BusDataManager, so a line must already be set
 * as current before this screen opens. The activity registers for bus info and location updates
 * when created and unregisters when destroyed. The map view is driven through the activity's own
 * lifecycle callbacks. Bus info updates run only between onResume and onPause.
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
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.BusInfoListener;
import com.syvezo.bus.views.BusLineOverlay;
import com.syvezo.bus.views.StationOverlay;
import com.syvezo.common.utils.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class BusLineMapActivity extends Activity implements BusInfoListener {

    MapView mapView = null;
    private MapController mapController = null;

    LocationData locationData = null;
    MyLocationOverlay locationOverlay;

    private LocationHelper locationHelper;
    /**
     * Created at field initialization and given this activity; it is registered with
     * LocationHelper in onCreate and removed in onDestroy.
     */
    private MapLocationListener locationListener = new MapLocationListener(this);

    private StationOverlay stationOverlay;

    private BusDataManager busLineManager;

    @Override
    public void onBusInfoChanged(List<BusInfo> infos) {
        stationOverlay.setBusInfos(infos);
        mapView.refresh();
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_line_map);

        busLineManager = BusDataManager.getInstance();
        // Registered before any updates can start in onResume; it is removed in onDestroy so the
        // manager stops calling a dead activity.
        busLineManager.addListener(this);

        // Must have been set earlier, for example by BusLineFragment.onItemClick; a null line
        // would fail at the title below.
        BusLine line = busLineManager.getCurrentLine();

        TextView titleView = (TextView) findViewById(R.id.bus_line_title);
        titleView.setText(line.getLineName());

        // 获取地图控件引用
        mapView = (MapView) findViewById(R.id.bmapView);
        // 获取地图控制器
        mapController = mapView.getController();

        mapController.setZoom(12f);

        // 创建缩放控件
        mapView.setBuiltInZoomControls(true);

        locationHelper = LocationHelper.getInstance();
        locationHelper.addListener(locationListener);

        locationData = new LocationData();

        // Without a last location, the overlay keeps the default LocationData values.
        if (locationHelper.getLastLocation() != null) {
            BDLocation location = locationHelper.getLastLocation();
            locationData.latitude = location.getLatitude();
            locationData.longitude = location.getLongitude();
            locationData.accuracy = location.getRadius();
            // getDerect is the Baidu location API's own method name for the heading.
            locationData.direction = location.getDerect();
        }

        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();

        BusLineOverlay lineOverlay = new BusLineOverlay(this, mapView);
        lineOverlay.setBusLine(line);
        mapView.getOverlays().add(lineOverlay);

        ArrayList<BusStation> stations = line.getStations();
        List<Integer> indexes = busLineManager.getTargets();
        // The first two target indexes become the start and end stations, with -1 for each one
        // that is missing; for example [3, 7] gives start 3 and end 7, and [3] gives start 3 and
        // end -1.
        int start = indexes.size() > 0 ? indexes.get(0) : -1;
        int end = indexes.size() > 1 ? indexes.get(1) : -1;
        Drawable carUp = getResources().getDrawable(R.drawable.sketch_busicon);

        stationOverlay = new StationOverlay(this, mapView, carUp);
        stationOverlay.setStations(stations, start, end);
        mapView.getOverlays().add(stationOverlay);
        mapView.refresh();

        // Centering is done after the stations are set, since the overlay's centre is derived from
        // them.
        mapController.setCenter(stationOverlay.getCenter());
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the map is destroyed, so late callbacks cannot reach a
        // destroyed map.
        busLineManager.removeListener(this);
        locationHelper.removeListener(locationListener);
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stopping here and restarting in onResume keeps live bus polling limited to when the map
        // is in the foreground.
        busLineManager.stopBusInfoUpdates();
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
        mapView.onResume();
        busLineManager.startBusInfoUpdates();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
