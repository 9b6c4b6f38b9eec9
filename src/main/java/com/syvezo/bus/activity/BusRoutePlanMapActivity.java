/*
 * Shows one transit route plan on a map. onCreate takes the plan held by the shared
 * BusDataManager, wraps it in a TransitOverlay, adds the overlay to the map view and centres the
 * view on it. The remaining overrides pass the activity's lifecycle and saved state on to the
 * MapView, so the map is paused, resumed and destroyed along with the activity.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;

public class BusRoutePlanMapActivity extends Activity {

    private MapView mapView;
    private BusDataManager dataManager;

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_plan_map);
        dataManager = BusDataManager.getInstance();
        mapView = (MapView) findViewById(R.id.bmapView);
        MapController mMapController = mapView.getController();
        mMapController.setZoom(15f);
        mapView.setBuiltInZoomControls(true);
        // The plan does not come in the intent. It must already be stored in the data manager
        // before this activity starts.
        MKTransitRoutePlan transitRouteResult = dataManager.getTransitRoutePlan();
        TransitOverlay transitOverlay = new TransitOverlay(this, mapView);
        transitOverlay.setData(transitRouteResult);
        mapView.getOverlays().add(transitOverlay);
        mapView.refresh();
        // Centring happens after setData, so the overlay already holds a plan to centre on.
        mMapController.setCenter(transitOverlay.getCenter());
    }

    @Override
    protected void onDestroy() {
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
