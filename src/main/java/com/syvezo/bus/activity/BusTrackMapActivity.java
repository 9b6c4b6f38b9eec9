/*
 * Shows the current bus line on a Baidu map with three overlays: the user's location, the route,
 * and its stations. The station overlay marks the start and end stations from the targets list and
 * is updated with live bus positions on each announcement. onCreate registers this activity as an
 * announce listener and a location listener; onDestroy removes both and destroys the map. Unlike
 * BusTrackActivity, it neither starts nor stops the announcements itself. Pause, resume and state
 * saving are forwarded to the MapView.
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
import com.syvezo.bus.repository.BusAnnounceListener;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.views.BusLineOverlay;
import com.syvezo.bus.views.StationOverlay;
import com.syvezo.common.utils.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class BusTrackMapActivity extends Activity implements BusAnnounceListener {
	/**
	 * MapView是地图主控件
	 */
	MapView mapView = null;
	/**
	 * 用MapController完成地图控制
	 */
	private MapController mapController = null;
	/**
	 * 用MLocationData设定图层数据
	 */
	LocationData locationData = null;
	/**
	 * 定位图层
	 */
	MyLocationOverlay locationOverlay;
	/**
	 * locationService：定位方法的类
	 */
	private LocationHelper locationService;
	private StationOverlay stationOverlay;
	private BusDataManager busManager;

	/**
	 * Built at field initialisation with this activity; onDestroy must remove this same instance.
	 */
	private BusTrackLocationListener locationCallback = new BusTrackLocationListener(this);

	@Override
	public void onAnnounceInfo(List<BusInfo> busInfo) {
		stationOverlay.updateBusInfos(busInfo);
		// The map is refreshed so the new bus positions in the overlay get drawn.
		mapView.refresh();
	}

	/**
	 * 返回按钮
	 *
	 * @param view
	 */
	public void back(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置内容视图
		setContentView(R.layout.activity_bus_line_map);

		busManager = BusDataManager.getInstance();
		busManager.addAnnounceListener(this);

		// getCurrentLine must return a line here; its name and stations are read right away.
		BusLine busLine = busManager.getCurrentLine();

		TextView lineTitle = (TextView) findViewById(R.id.bus_line_title);
		lineTitle.setText(busLine.getLineName());
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapView);
		/**
		 * 获取地图控制器
		 */
		mapController = mapView.getController();
		/**
		 * 设置地图缩放级别
		 */
		mapController.setZoom(12);
		/**
		 * 显示内置缩放控件
		 */
		mapView.setBuiltInZoomControls(true);

		/** ***************定位功能代码********************** */
		// 获取定位服务实例
		locationService = LocationHelper.getInstance();
		locationService.addListener(locationCallback);
		locationData = new LocationData();
		// Without a last fix the LocationData keeps its defaults, but the location overlay is
		// still added.
		if (locationService.getLastLocation() != null) {
			BDLocation bdLocation = locationService.getLastLocation();
			// 填写定位数据对象
			locationData.latitude = bdLocation.getLatitude();
			locationData.longitude = bdLocation.getLongitude();
			locationData.accuracy = bdLocation.getRadius();
			locationData.direction = bdLocation.getDerect();
		}
		// 显示定位图层
		locationOverlay = new MyLocationOverlay(mapView);
		// 设置定位数据
		locationOverlay.setData(locationData);
		// 添加定位图层
		mapView.getOverlays().add(locationOverlay);
		// 启动定位图层绘图
		locationOverlay.enableCompass();

		BusLineOverlay lineOverlay = new BusLineOverlay(this, mapView);
		lineOverlay.setBusLine(busLine);
		mapView.getOverlays().add(lineOverlay);

		ArrayList<BusStation> stations = busLine.getStations();
		List<Integer> stationIndexes = busManager.getTargets();

		// Same -1 "no station" default as BusTrackActivity; index 0 is the start and index 1 the
		// end.
		int sourceIndex = -1;
		int targetIndex = -1;
		if (stationIndexes.size() > 0) {
			sourceIndex = stationIndexes.get(0);
		}
		if (stationIndexes.size() > 1) {
			targetIndex = stationIndexes.get(1);
		}

		Drawable marker = getResources().getDrawable(R.drawable.sketch_busicon);
		stationOverlay = new StationOverlay(this, mapView, marker);
		// Stations must be set before getCenter is called below, since the center comes from this
		// overlay.
		stationOverlay.setStations(stations, sourceIndex, targetIndex);
		mapView.getOverlays().add(stationOverlay);

		mapView.refresh();

		// Centers on the station overlay rather than on the user's location.
		mapController.setCenter(stationOverlay.getCenter());

	}

	@Override
	protected void onDestroy() {
		// Unregistered before the map is destroyed, so no announcement can refresh a destroyed
		// MapView.
		busManager.removeAnnounceListener(this);

		locationService.removeListener(locationCallback);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The MapView gets each pause, resume and state call so it can manage its own rendering
		// and state.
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

}
