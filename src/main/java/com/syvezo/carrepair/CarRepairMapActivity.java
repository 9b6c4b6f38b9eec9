/*
 * Map screen that searches for repair shops within a chosen radius around one point: a long press,
 * the last location fix at start-up, or the nearby-search button picks the point. Each search
 * marks the point, redraws the radius circle on its own overlay and calls CarRepairApi with a
 * RepairLoadCallback while a blocking progress dialog is shown. The radius labels on the seek bar
 * come from an integer resource array. The drawing and search steps share selectedPoint and
 * searchRadius as their state.
 */
package com.syvezo.carrepair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.baidu.mapapi.map.Symbol;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.common.utils.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class CarRepairMapActivity extends Activity implements MKMapTouchListener {
	List<CarRepair> repairs = new ArrayList<CarRepair>();
	
	MapView mapView = null;

	MapController mapController = null;

	MyLocationOverlay locationOverlay; // 定位图层

	LocationHelper locationHelper;

	LocationData locationData = null;
	
	/**
	 * Added to the shared LocationHelper in onCreate and removed in onDestroy.
	 */
	private RepairLocationListener locationListener = new RepairLocationListener(this);

	private GraphicsOverlay radiusOverlay;

	private CenterMarkerOverlay centerMarkerOverlay;

	RepairMarkerOverlay stationOverlay;

	/**
	 * Centre of the current search in Baidu integer microdegrees; it is null until the first
	 * search, which is why moveMapToCenter checks it.
	 */
	private GeoPoint selectedPoint;
	
    private CarRepairApi repository;
    
    View popupView = null;
    
    PopupOverlay popupOverlay = null;

    TextView popupNameView;
    
    TextView popupAreaView;
    
    TextView popupRatingView;
    
    TextView popupLevelView;
    
    ImageView popupBrandImage;
    
    ImageButton popupRouteButton;
    
	/**
	 * Radius in metres, initialised to the first entry of the search_radius array and read by both
	 * drawSearchRadius and each search.
	 */
	int searchRadius;

	/**
	 * 是否首次定位
	 */
	boolean firstFix = true;
    
    /**
     * Takes Baidu map coordinates (bd09) and sends them as WGS-84, the shops' own coordinate
     * system, longitude first.
     */
    private void searchCarRepairs(double lng, double lat) {
    	// Arguments go in latitude first, the reverse of this method's own order; the result holds
    	// latitude at index 0 and longitude at index 1.
    	double[] wgs84 = CoordTransform.bd09ToWgs84(lat, lng);
    	
		// It cannot be cancelled and is handed to the callback, which is left to dismiss it.
		final ProgressDialog dialog = ProgressDialog.show(CarRepairMapActivity.this, null,
				CarRepairMapActivity.this.getString(R.string.network_loading), false, false);

		// The radius is read at call time, so each search uses the value current at that moment.
		repository.loadNearbyRepairs(wgs84[1], wgs84[0], searchRadius,
				new RepairLoadCallback(CarRepairMapActivity.this, dialog));
	}
    
	/**
	 * Requires selectedPoint and radiusOverlay to be set already; the circle is centred on
	 * selectedPoint with a radius of searchRadius metres.
	 */
	public void drawSearchRadius() {
		Geometry geometry = new Geometry();
        geometry.setCircle(selectedPoint, searchRadius);
        
        Symbol symbol = new Symbol();
        symbol.setSurface(symbol.new Color(80, 1, 146, 203), 1, 3, new Symbol.Stroke(5, symbol.new Color(176, 1, 146, 203)));
        Graphic graphic = new Graphic(geometry, symbol);
        
        // Clearing first keeps a single circle; otherwise each new search would leave the previous
        // circle drawn.
        radiusOverlay.removeAll();
        radiusOverlay.setData(graphic);
	}
    
    public void back(View view) {
        onBackPressed();
    }
    
    /**
     * Does nothing before a search has set a point.
     */
    public void moveMapToCenter(View view) {
        if (selectedPoint != null) {
            mapView.getController().animateTo(selectedPoint);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_repair_map);
        
        repository = CarRepairApi.getInstance();
        
        mapView = (MapView) findViewById(R.id.mapview);

		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(17);
		
		// 注册地图触摸事件监听
		mapView.regMapTouchListner(this);

        locationHelper = LocationHelper.getInstance();
        locationHelper.addListener(locationListener);

        locationData = new LocationData();

        // assign saved user location
        if (locationHelper.getLastLocation() != null) {
			BDLocation bdLocation = locationHelper.getLastLocation();
			locationData.latitude = bdLocation.getLatitude();
			locationData.longitude = bdLocation.getLongitude();
			locationData.accuracy = bdLocation.getRadius();
			locationData.direction = bdLocation.getDerect();

			// Converts degrees to the integer microdegrees GeoPoint uses, e.g. latitude 35.5
			// becomes 35500000.
			mapController.setCenter(new GeoPoint(
					(int) (locationData.latitude * 1e6),
					(int) (locationData.longitude * 1e6)));
		}

        // 先初始化MyLocationOverlay
        locationOverlay = new MyLocationOverlay(mapView);

        // 设置定位数据
        locationOverlay.setData(locationData);

        // 添加定位图层
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();
        
        Drawable mMarker = getResources().getDrawable(R.drawable.icon_aim);
        centerMarkerOverlay = new CenterMarkerOverlay(CarRepairMapActivity.this, mMarker);
        mapView.getOverlays().add(centerMarkerOverlay);

		radiusOverlay = new GraphicsOverlay(mapView);
		mapView.getOverlays().add(radiusOverlay);
        
		Drawable marker = getResources().getDrawable(
				R.drawable.car_repair_marker);
		
        stationOverlay = new RepairMarkerOverlay(CarRepairMapActivity.this, marker);    
        mapView.getOverlays().add(stationOverlay);
        
        // 创建 弹出泡泡图层
 		popupView = getLayoutInflater().inflate(R.layout.widget_repair_map_popup, null);     
        
        popupNameView = (TextView) popupView.findViewById(R.id.tv_repair_name);
        
        popupAreaView = (TextView) popupView.findViewById(R.id.tv_repair_area);
        
        popupRouteButton = (ImageButton) popupView
				.findViewById(R.id.btn_route);

        popupLevelView = (TextView) popupView
				.findViewById(R.id.tv_company_credit);
		
        popupBrandImage = (ImageView) popupView
				.findViewById(R.id.iv_favi_logo);

        popupRatingView = (TextView) popupView
				.findViewById(R.id.tv_rating);

        popupOverlay = new PopupOverlay(mapView, new RepairPopupClickListener(this));
        
        ComboSeekBar seekBar = (ComboSeekBar) findViewById(R.id.seekbar);
        
        // Each entry becomes a seek bar label with the metre unit appended, e.g. 1000 shows as
        // "1000米"; the item listener is handed the same array of numbers.
        int[] ranges = this.getResources().getIntArray(R.array.search_radius);
        List<String> strings = new ArrayList<String>();
        
        for (int i = 0; i < ranges.length;i ++) {
        	strings.add(ranges[i] + "米");
        }
        
        seekBar.setAdapter(strings);
        // 设置item选中事件的监听
        seekBar.setOnItemClickListener( new MapTypeItemClickListener(this, ranges) );
        
        // Must be set before the start-up search below, which draws and searches with this radius;
        // the array must hold at least one value.
        searchRadius = ranges[0];  
        
        // Without a fix the screen starts with only a toast and no search. Otherwise the fix is
        // fed through the long-press handler, so the first search runs exactly like a user's long
        // press.
        if (locationHelper.getLastLocation() == null) {
        	CommonUtils.showShortToast(R.string.no_location_fix);
        } else {
        	BDLocation bdLocation = locationHelper.getLastLocation();
        	GeoPoint point = new GeoPoint((int)(bdLocation.getLatitude() * 1E6), (int)(bdLocation.getLongitude() * 1E6));
        	onMapLongClick(point);
        }
        
        // Animates only when the start-up search above has set a point.
        if (selectedPoint != null) {
            mapView.getController().animateTo(selectedPoint);
        }
    }
    
	@Override
	protected void onDestroy() {
		// Removing the listener from the shared helper before the map is destroyed stops later
		// fixes from reaching this activity.
		locationHelper.removeListener(locationListener);

		mapView.destroy();
		
		super.onDestroy();
	}

	/**
	 * Taps and double taps are ignored; only a long press picks a new search centre.
	 */
	@Override
	public void onMapClick(GeoPoint geoPoint) {
	}

	@Override
	public void onMapDoubleClick(GeoPoint geoPoint) {
	}

	@Override
	public void onMapLongClick(GeoPoint geoPoint) {
		selectedPoint = geoPoint;

		centerMarkerOverlay.showCenterMarker(selectedPoint);

		drawSearchRadius();
		mapView.refresh();

		// Microdegrees go back to degrees for the search, e.g. 35500000 becomes 35.5.
		searchCarRepairs((double) selectedPoint.getLongitudeE6() / 1e6,
				(double) selectedPoint.getLatitudeE6() / 1e6);
	}
    
    @Override
    protected void onPause() {
    	// Lifecycle calls are forwarded to the map view so it pauses, resumes and saves state
    	// along with the activity.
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
    
	/**
	 * Searches around the last fix instead of a picked point; the centre marker is cleared rather
	 * than moved.
	 */
	public void onSearchNearbyCarRepairStation(View view) {
		BDLocation location = locationHelper.getLastLocation();
		if (location == null) {
			CommonUtils.showShortToast(R.string.no_location_fix);
		} else {
			centerMarkerOverlay.removeAll();
		    selectedPoint = new GeoPoint((int)(location.getLatitude() * 1E6), (int)(location.getLongitude() * 1E6));
		    drawSearchRadius();
		    
		    // The fix's own longitude and latitude go straight to searchCarRepairs, which treats
		    // them as bd09.
		    searchCarRepairs(location.getLongitude(), location.getLatitude());
		}
	}
}
