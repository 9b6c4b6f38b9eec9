/*
 * Shows a Baidu map at zoom 17 that either follows the user's location or marks one POI passed in
 * the intent. The boolean extra "mylocation" and the serializable PoiInfo extra "poi" choose the
 * mode and the title. A last known fix, if any, centers the map first. A POI then adds a marker
 * overlay and animates the map to it. The location listener is registered in onCreate and removed
 * in onDestroy, and the MapView gets the lifecycle calls.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.views.PoiOverlay;

public class RoutePoiMapActivity extends Activity {
	/**
	 * MapView是地图主控件
	 */
	MapView mapView = null;
	/**
	 * 用MapController完成地图控制
	 */
	MapController mapController = null;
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
	/**
	 * POI相关
	 */
	private PoiOverlay poiOverlay;
	/**
	 * 定位还是显示点标注
	 */
	boolean myLocation;
	/**
	 * 要显示的POI点
	 */
	private PoiInfo poiInfo;

	/**
	 * Built at field initialisation with this activity; onDestroy removes this same instance.
	 */
	private RoutePoiLocationListener locationCallback = new RoutePoiLocationListener(this);
	/**
	 * 自动居中
	 */
	boolean autoCenter = true;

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
		setContentView(R.layout.activity_poi_map);
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapView);
		/**
		 * 获取地图控制器
		 */
		mapController = mapView.getController();
		/**
		 * 设置地图缩放级别
		 */
		mapController.setZoom(17);
		/**
		 * 显示内置缩放控件
		 */
		mapView.setBuiltInZoomControls(true);

		/** ***************-定位功能代码-********************** */
		// 获取定位服务实例
		locationService = LocationHelper.getInstance();
		locationService.addListener(locationCallback);
		locationData = new LocationData();
		// GeoPoint takes microdegrees, so latitude 39.9 becomes 39900000 after multiplying by 1e6
		// and truncating.
		if (locationService.getLastLocation() != null) {
			BDLocation bdLocation = locationService.getLastLocation();
			// 填写定位数据对象
			locationData.latitude = bdLocation.getLatitude();
			locationData.longitude = bdLocation.getLongitude();
			locationData.accuracy = bdLocation.getRadius();
			locationData.direction = bdLocation.getDerect();

			mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
		}
		// 显示定位图层
		locationOverlay = new MyLocationOverlay(mapView);
		// 设置定位数据
		locationOverlay.setData(locationData);
		// 添加定位图层
		mapView.getOverlays().add(locationOverlay);
		// 启动定位图层绘图
		locationOverlay.enableCompass();

		// 定位点还是显示点标注
		Intent intent = getIntent();
		// Defaults to false when the extra is absent, which puts the screen in POI mode.
		myLocation = intent.getBooleanExtra("mylocation", false);
		poiInfo = (PoiInfo) intent.getSerializableExtra("poi");
		TextView locationTitle = (TextView) findViewById(R.id.poi_title);
		// In my-location mode any "poi" extra is ignored. With neither mode nor POI, the title
		// keeps the layout's default and the map stays on the last fix.
		if (myLocation) {
			locationTitle.setText(getString(R.string.my_location));
		} else {
			if (poiInfo != null) {
				locationTitle.setText(poiInfo.getName());
				// 显示POI点标注
				Drawable marker = getResources().getDrawable(R.drawable.point);
				poiOverlay = new PoiOverlay(this, mapView, marker, null);
				poiOverlay.setPoi(poiInfo);
				mapView.getOverlays().add(poiOverlay);
				// 移动到POI点标注
				mapController.animateTo(new GeoPoint(poiInfo.getLatE6(), poiInfo.getLngE6()));
			}
		}

		// Hides the info panel and confirm button from the layout, since this screen only displays
		// a place.
		findViewById(R.id.location_info).setVisibility(View.GONE);
		findViewById(R.id.poi_confirm_btn).setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {

		// Removed with the same listener instance that was added in onCreate.
		locationService.removeListener(locationCallback);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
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
