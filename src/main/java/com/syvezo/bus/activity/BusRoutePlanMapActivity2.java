/*
 * Draws one bus transfer route from BusDataManager on a map using two overlays: a BusRouteOverlay
 * given the route through setRoute, and a BusTransferRouteOverlay that draws the same route
 * through drawRoute. Both overlays are added to the map view before refresh, and the view is then
 * centred on the first one. Pause, resume and destroy are passed on to the MapView. Unlike the
 * transit-plan map, this screen saves no instance state.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.views.BusRouteOverlay;

public class BusRoutePlanMapActivity2 extends Activity {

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
        // As with the transit plan, the route comes from the shared data manager and not from the
        // intent, so it must be stored there before this screen opens.
        BusTransferRoute route = dataManager.getTransferRoute();
        BusRouteOverlay transitOverlay = new BusRouteOverlay(this, mapView);
        transitOverlay.setRoute(route);
        mapView.getOverlays().add(transitOverlay);
        BusTransferRouteOverlay transferRouteOverlay = new BusTransferRouteOverlay(this, this, mapView);
        transferRouteOverlay.drawRoute(route);
        mapView.getOverlays().add(transferRouteOverlay);

        mapView.refresh();
        // The centre comes from the BusRouteOverlay only, not from the transfer overlay.
        mMapController.setCenter(transitOverlay.getCenter());
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.destroy();
        super.onDestroy();
    }
}
