/*
 * Shows bicycle stations on a Baidu map around a center point, together with the user's location,
 * a pin at the center, a shaded circle for the search radius and an optional walking route. The
 * center first comes from the stations that BicycleActivity stored in BicycleFavoriteManager. A
 * long press or the locate button moves the center and runs a new nearby search with searchRadius.
 * Overlays, the popup and the stations list are package-visible fields shared with the listener
 * and overlay classes this activity creates, and the radius follows the manager's selected index
 * so that both screens agree.
 */
package com.syvezo.bicycle.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.SearchManager;
import com.syvezo.common.utils.WalkingRouteListener;

import java.util.ArrayList;
import java.util.List;

public class BicycleMapActivity extends Activity implements MKMapTouchListener, WalkingRouteListener {
    MapController mapController = null;
    MapView mapView = null;
    int searchRadius;
    StationOverlay bicycleOverlay;
    MyLocationOverlay locationOverlay;
    LocationData locationData = null;
    RouteOverlay routeOverlay;
    TextView popupText;
    View popupView = null;
    TextView popupTitle;
    PopupOverlay popupOverlay = null;
    List<BicycleStation> stations = new ArrayList<BicycleStation>();
    boolean centered = true;
    private GraphicsOverlay rangeOverlay;
    private CenterOverlay stationOverlay;
    private SearchManager walkingSearcher;
    /**
     * Point that searches, the range circle and route planning start from; null until stations are
     * loaded or the user picks a point.
     */
    private GeoPoint center;
    BicycleFavoriteManager bicycleService;
    private LocationHelper locationService;
    private LocationListener locationListener = new LocationListener(this);

    public void back(View view) {
        onBackPressed();
    }

    public void moveMapToCenter(View view) {
        if (center != null) {
            mapView.getController().animateTo(center);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_map);

        bicycleService = BicycleFavoriteManager.getInstance();

        // 地图初始化
        mapView = (MapView) findViewById(R.id.bmapView);
        // 获取地图控制器
        mapController = mapView.getController();
        // 设置地图是否响应点击事件
        mapController.enableClick(true);

        mapController.setZoom(17);

        mapView.regMapTouchListner(this);

        locationService = LocationHelper.getInstance();
        locationService.addListener(locationListener);
        locationData = new LocationData();
        // With a last fix, its coordinates, accuracy and direction feed the location layer, and
        // the map is centered there in integer micro-degrees; for example, 31.2304 becomes
        // 31230400. Without a fix, locationData stays as newly constructed.
        if (locationService.getLastLocation() != null) {
            BDLocation location = locationService.getLastLocation();
            locationData.latitude = location.getLatitude();
            locationData.longitude = location.getLongitude();
            locationData.accuracy = location.getRadius();
            locationData.direction = location.getDerect();
            mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
        }
        // 定位图层初始化
        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        // 添加定位图层
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();

        Drawable markerCenter = getResources().getDrawable(R.drawable.pins);
        stationOverlay = new CenterOverlay(this, markerCenter);
        mapView.getOverlays().add(stationOverlay);

        rangeOverlay = new GraphicsOverlay(mapView);
        mapView.getOverlays().add(rangeOverlay);

        Drawable marker = getResources().getDrawable(R.drawable.bicycle_map);
        bicycleOverlay = new StationOverlay(this, marker);
        // 添加ItemizedOverlay实例到mapView
        mapView.getOverlays().add(bicycleOverlay);
        // If has stations
        if (bicycleService.getStations().size() > 0) {
            stations.clear();
            stations.addAll(bicycleService.getStations());
            bicycleOverlay.addStationItems();
            center = bicycleOverlay.getCenter();
        }
        //如果有中心点则一直指向中心点
        if (center != null) {
            mapView.getController().animateTo(center);
        }
        mapView.refresh();

        walkingSearcher = SearchManager.getInstance();
        // The singleton search manager reports walking routes back to this activity through
        // onWalkingRouteResult.
        walkingSearcher.setWalkingListener(this);

        popupView = super.getLayoutInflater().inflate(R.layout.bicycle_overlay_pop, null);
        popupTitle = (TextView) popupView.findViewById(R.id.bicycle_map_pop_title);
        popupText = (TextView) popupView.findViewById(R.id.bicycle_map_pop_text);
        popupOverlay = new PopupOverlay(mapView, new MapPopupClickListener(this));

        ComboSeekBar radiusSeekBar = (ComboSeekBar) findViewById(R.id.bicycle_seekbar);
        final int[] radiusOptions = getResources().getIntArray(R.array.bicycle_search_radius_option);
        // The radius and the seek-bar position both follow the manager's selected index, the same
        // index BicycleActivity reads back for request code 1.
        searchRadius = radiusOptions[bicycleService.getSelectedIndex()];
        List<String> supportRadius = new ArrayList<String>();
        for (int i = 0; i < radiusOptions.length; i++) {
            supportRadius.add(radiusOptions[i] + "米");
        }

        radiusSeekBar.setAdapter(supportRadius);
        radiusSeekBar.setSelection(bicycleService.getSelectedIndex());

        radiusSeekBar.setOnItemClickListener(new MapItemClickListener(this, radiusOptions));
    }

    @Override
    protected void onDestroy() {
        // Removes the location listener added in onCreate and destroys the map view before the
        // activity goes away.
        locationService.removeListener(locationListener);
        mapView.destroy();
        super.onDestroy();
    }

    public void onMapClick(GeoPoint point) {

    }

    public void onMapDoubleClick(GeoPoint point) {

    }

    /**
     * A long press makes the pressed point the new center; the pin and range circle are redrawn
     * first, then nearby stations are searched there, with the E6 coordinates divided by 1e6 back
     * to degrees.
     */
    public void onMapLongClick(GeoPoint point) {
        center = point;
        stationOverlay.showCenter(center);
        drawSearchRange();
        mapView.refresh();
        searchNearbyBicycleStation(center.getLongitudeE6() / 1e6, center.getLatitudeE6() / 1e6);
    }

    final void planWalkingRoute(GeoPoint destination) {
        MKPlanNode start = new MKPlanNode();

        // The walk starts from center when it is set and otherwise from the last location fix;
        // with neither, no search is made.
        if (center == null) {
            if (locationService.getLastLocation() == null) {
                return;
            }
            BDLocation location = locationService.getLastLocation();
            start.pt = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
        }
        else {
            start.pt = center;
        }


        MKPlanNode end = new MKPlanNode();
        end.pt = destination;

        walkingSearcher.walkingSearch(null, start, null, end);
    }

    @Override
    protected void onPause() {
        // The map view's pause, resume and state saving are forwarded so the map follows the
        // activity lifecycle.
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
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void searchNearbyBicycleStation(View view) {
        BDLocation location = locationService.getLastLocation();
        if (location == null) {
            CommonUtils.showShortToast(R.string.toast_location_failed);
        }
        else {
            // Clears the center pin and recenters on the current fix before drawing the range
            // circle; the private overload takes longitude first and passes latitude first to the
            // manager.
            stationOverlay.removeAll();
            center = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
            drawSearchRange();
            searchNearbyBicycleStation(location.getLongitude(), location.getLatitude());
        }
    }

    private void searchNearbyBicycleStation(double lng, double lat) {
        bicycleService.fetchNearbyStations(lat, lng, searchRadius, new MapStationCallback(this));
    }

    /**
     * Needs a non-null center; the circle uses searchRadius, the same value sent to
     * fetchNearbyStations, and removeAll replaces any earlier circle. The fill and stroke colors
     * share their last three components and differ only in the first.
     */
    public void drawSearchRange() {
        Geometry geometry = new Geometry();
        geometry.setCircle(center, searchRadius);
        Symbol symbol = new Symbol();
        Symbol.Color color = symbol.new Color(80, 1, 146, 203);
        Symbol.Stroke stroke = new Symbol.Stroke(5, symbol.new Color(176, 1, 146, 203));
        symbol.setSurface(color, 1, 3, stroke);
        Graphic graph = new Graphic(geometry, symbol);
        rangeOverlay.removeAll();
        rangeOverlay.setData(graph);
    }

    @Override
    public void onWalkingRouteResult(MKWalkingRouteResult result, int error) {
        // Failed or null results are ignored and any earlier route stays shown; otherwise the
        // previous route overlay is removed so only one route is on the map, and only the first
        // route of the first plan is drawn.
        if (error != 0 || result == null) {
            return;
        }
        if (null != routeOverlay) {
            mapView.getOverlays().remove(routeOverlay);
        }
        routeOverlay = new RouteOverlay(this, mapView);
        // 此处演示仅展示一条steps
        routeOverlay.setData(result.getPlan(0).getRoute(0));
        // 添加路线图层
        mapView.getOverlays().add(routeOverlay);
        // 刷新地图使生效
        mapView.refresh();
    }
}
