/*
 * Shows a map centred on the device's position, with nearby bus stations drawn as tappable
 * markers. onCreate sets up the map and registers NearbyLocationListener with the shared
 * LocationHelper. It then seeds the location overlay from the last known fix, builds the radius
 * seek bar and the station popup, and runs a first station search if a fix already exists. The
 * listener, StationRadiusItemClickListener, StationOverlay and PopupClickHandler all read and
 * write this activity's package-visible fields, so those fields are the shared state. onDestroy
 * unregisters the listener that onCreate added.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class BusNearbyStationMapActivity extends Activity implements MKMapTouchListener{
	
	/**
	 * Stays true until NearbyLocationListener handles its first non-null fix. So even when
	 * onCreate has already centred on the cached location, the first live fix still animates the
	 * map once.
	 */
	boolean firstFix=true;	// tells location listener if it is first location fix					
	/**
	 * Radius sent with every nearby-station query. It starts at the first configured option and is
	 * replaced by StationRadiusItemClickListener when the user picks another one.
	 */
	int searchRadius;

	MapView mapView=null;	
	MapController mapController=null;	
	LocationHelper locationService;	
	/**
	 * One LocationData instance that the listener updates in place and hands back to
	 * locationOverlay on each fix.
	 */
	LocationData locationData=null;	
	MyLocationOverlay locationOverlay;	
	private NearbyLocationListener locationListener=new NearbyLocationListener(this);
		
	PopupOverlay popupOverlay=null;
	View popupView=null;
	TextView popTitleView;
	TextView popTextView;	
	StationOverlay stationOverlay;	
	BusDataManager stationService=BusDataManager.getInstance();	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_nearby_station_map);		
		
		// initialize the map
		mapView=(MapView)findViewById(R.id.nearby_map_mapview);
		mapView.setTraffic(true);
		mapController=mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(17);
		mapView.regMapTouchListner(this);			

		// add location overlay		
		locationService=LocationHelper.getInstance();
		// Registered here and removed in onDestroy, so the shared LocationHelper calls this
		// activity only while it exists.
		locationService.addListener(locationListener);
		locationData=new LocationData();
		if(locationService.getLastLocation()!=null)
		{
			BDLocation location=locationService.getLastLocation();
			locationData.latitude=location.getLatitude();
			locationData.longitude=location.getLongitude();
			locationData.accuracy=location.getRadius();
			locationData.direction=location.getDerect();
			// set to the last location firstly
			mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
		}
		locationOverlay=new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();
		
		// set the search option
		ComboSeekBar searchPosition=(ComboSeekBar) findViewById(R.id.search_position_seekbar);
		int[] options=getResources().getIntArray(R.array.station_search_radius_option);
		// The starting radius matches the selection index 0 set below, so the first search uses
		// the option the bar shows.
		searchRadius=options[0];
		List<String> optionStrings=new ArrayList<String>();
		for(int i=0;i < options.length;++i)
			optionStrings.add(options[i] + "米");
		searchPosition.setAdapter(optionStrings);
		searchPosition.setSelection(0);
		// The listener gets the same options array, so a clicked index maps to the same value its
		// label shows.
		searchPosition.setOnItemClickListener(new StationRadiusItemClickListener(this,options));		

		popupView=this.getLayoutInflater().inflate(R.layout.bus_nearby_station_overlay_pop, null);
		popTitleView=(TextView)popupView.findViewById(R.id.bus_station_map_pop_title);
		popTextView=(TextView)popupView.findViewById(R.id.bus_station_map_pop_text);
		PopupClickHandler handler=new PopupClickHandler(this);
		popupOverlay=new PopupOverlay(mapView,handler);
		Drawable icon=getResources().getDrawable(R.drawable.sketch_busicon);
		// The overlay is not added to the map here. StationQueryCallback adds it after results
		// arrive.
		stationOverlay=new StationOverlay(this,this,mapView,icon);
	
		// The search runs only when a cached fix exists, because otherwise locationData still
		// holds its default coordinates. Longitude is passed first, matching searchNearby's
		// parameter order, and true makes it show a progress dialog.
		if(locationService.getLastLocation()!=null)
		{
			stationOverlay.searchNearby(locationData.longitude, locationData.latitude,true);
		}
	}

	@Override
	public void onMapClick(GeoPoint arg0) {
		// Tapping empty map hides any open station popup and detaches its view.
		if(popupOverlay!=null)
		{
			popupOverlay.hidePop();
			mapView.removeView(popupView);
		}
	}

	@Override
	public void onMapDoubleClick(GeoPoint arg0) {		
	}

	@Override
	public void onMapLongClick(GeoPoint arg0) {		
	}
	
		
	public void back(View v){
		this.onBackPressed();
	}

	@Override
	protected void onResume() {
		// The MapView gets the activity's resume and pause events so it can resume and pause with
		// the screen.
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
		locationService.removeListener(locationListener);
		// The listener is removed before the map is destroyed, so a late fix cannot refresh a
		// destroyed MapView.
		mapView.destroy();
		super.onDestroy();
	}
	
	

	
}
