/*
 * Shows the nearby map tab: a traffic map centred on the last known position, a location overlay,
 * and three layers searched around the user. The layers are bus stations, car repair shops and
 * driving schools. onCreateView builds the map, overlays, buttons and popup, and onClick handles
 * the locate, panel and layer buttons, keeping each layer's on state as a Boolean in its button
 * tag. RadiusSelectListener and PopupClickHandler read and write this fragment's package fields.
 * The map view is told of pause, resume, save and destroy through the lifecycle methods below.
 */
package com.syvezo.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.carrepair.CarRepairApi;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.drivingschool.DrivingSchoolApi;
import com.infteh.comboseekbar.ComboSeekBar;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements View.OnClickListener,
		MKMapTouchListener {
	MyLocationOverlay locationOverlay;
	LocationHelper locationManager;
	private TextView locateButton;
	private TextView toggleButton;
	private LinearLayout scalePanel;
	LinearLayout busStationLayerButton;
	LinearLayout carRepairLayerButton;
	LinearLayout drivingSchoolLayerButton;

	/**
	 * Keeps a layer button's tag and background in step; onClick and RadiusSelectListener read the
	 * tag as the layer's on state.
	 */
	private void setLayerButtonState(LinearLayout layerButton, boolean checked) {
		layerButton.setTag(checked);
		if (checked) {
			layerButton.setBackgroundResource(R.drawable.sidebar_button_on);
		} else {
			layerButton.setBackgroundResource(R.drawable.sidebar_button);
		}
	}

	/**
	 * Search radius in meters; starts as the first entry of the radius resource array and is
	 * changed by RadiusSelectListener.
	 */
	int radiusMeters;
	boolean autoCenter = true;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mappanel_locate:
			// The map takes coordinates in millionths of a degree, so a latitude of 35.4 becomes
			// 35400000.
			GeoPoint pt = new GeoPoint((int) (locationData.latitude * 1E6),
					(int) (locationData.longitude * 1E6));
			mapController.animateTo(pt);
			break;
		case R.id.mappanel_toggle:
			// Shows the hidden scale panel with a slide-in animation, or hides a visible one with
			// a slide-out; INVISIBLE keeps its space in the layout.
			if (scalePanel.getVisibility() != View.VISIBLE) {
				scalePanel.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), R.anim.push_left_in));
				scalePanel.setVisibility(View.VISIBLE);
			} else {
				scalePanel.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), R.anim.push_left_out));
				scalePanel.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.mappanel_layer_bus_station:
			// Turning a layer off removes its overlay from the map. Turning it on marks the button
			// and runs a search only when a last location exists, passing longitude before
			// latitude.
			if ((Boolean) busStationLayerButton.getTag()) {
				setLayerButtonState(busStationLayerButton, false);
				mapView.getOverlays().remove(busStationOverlay);
			} else {
				setLayerButtonState(busStationLayerButton, true);
				if (locationManager.getLastLocation() != null) {
					busStationOverlay.searchStations(locationData.longitude,
							locationData.latitude, false);
				}
			}
			break;
		// Same toggle as the bus layer, for car repair shops.
		case R.id.mappanel_layer_carrepair:
			if ((Boolean) carRepairLayerButton.getTag()) {
				setLayerButtonState(carRepairLayerButton, false);
				mapView.getOverlays().remove(carRepairOverlay);
			} else {
				setLayerButtonState(carRepairLayerButton, true);
				if (locationManager.getLastLocation() != null) {
					carRepairOverlay.searchRepairs(locationData.longitude,
							locationData.latitude, false);
				}
			}
			break;
		// Same toggle as the bus layer, for driving schools.
		case R.id.mappanel_layer_drivingschool:
			if ((Boolean) drivingSchoolLayerButton.getTag()) {
				setLayerButtonState(drivingSchoolLayerButton, false);
				mapView.getOverlays().remove(drivingSchoolOverlay);
			} else {
				setLayerButtonState(drivingSchoolLayerButton, true);
				if (locationManager.getLastLocation() != null) {
					drivingSchoolOverlay.searchSchools(locationData.longitude,
							locationData.latitude, false);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Set in onCreateView; the click, touch and lifecycle methods assume it is already there.
	 */
	MapView mapView = null;
	MapController mapController = null;
	LocationData locationData = null;
	/**
	 * Built with this fragment, registered with the location helper in onCreateView and removed in
	 * onDestroy.
	 */
	private MyLocationListener locationListener = new MyLocationListener(this);
	PopupOverlay popupOverlay = null;
	/**
	 * Shared popup view; PopupClickHandler reads its tag to pick a detail screen, and onMapClick
	 * removes it from the map.
	 */
	View popupView = null;
	TextView popupTitleView;
	TextView popupSnippetView;

	BusDataManager busStationManager = BusDataManager.getInstance();
	BusStationOverlay busStationOverlay;

	CarRepairApi carRepairManager = CarRepairApi.getInstance();
	private CarRepairOverlay carRepairOverlay;

	DrivingSchoolApi drivingSchoolManager = DrivingSchoolApi
			.getInstance();
	private DrivingSchoolOverlay drivingSchoolOverlay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.mappanel, container, false);

		mapView = (MapView) v.findViewById(R.id.mappanel_map);

		// Traffic is shown, map taps are enabled and zoom starts at level 17; registering this
		// fragment sends map taps to onMapClick.
		mapView.setTraffic(true);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(17);
		mapView.regMapTouchListner(this);

		locationManager = LocationHelper.getInstance();
		locationManager.addListener(locationListener);

		locationData = new LocationData();
		// Centres on the last known position only if one exists; otherwise the map keeps its
		// default centre.
		if (locationManager.getLastLocation() != null) {
			BDLocation lastLocation = locationManager.getLastLocation();
			locationData.latitude = lastLocation.getLatitude();
			locationData.longitude = lastLocation.getLongitude();
			locationData.accuracy = lastLocation.getRadius();
			locationData.direction = lastLocation.getDerect();

			mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6),
					(int) (locationData.longitude * 1e6)));
		}
		
		// The location overlay draws locationData and shows a compass.
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();

		locateButton = (TextView) v.findViewById(R.id.mappanel_locate);
		locateButton.setOnClickListener(this);

		toggleButton = (TextView) v.findViewById(R.id.mappanel_toggle);
		toggleButton.setOnClickListener(this);

		scalePanel = (LinearLayout) v.findViewById(R.id.mappanel_scale_panel);
		busStationLayerButton = (LinearLayout) v
				.findViewById(R.id.mappanel_layer_bus_station);
		busStationLayerButton.setOnClickListener(this);
		// Each layer starts off, and the tag must be set before any click because onClick unboxes
		// it.
		busStationLayerButton.setTag(Boolean.valueOf(false));
		carRepairLayerButton = (LinearLayout) v
				.findViewById(R.id.mappanel_layer_carrepair);
		carRepairLayerButton.setOnClickListener(this);
		carRepairLayerButton.setTag(Boolean.valueOf(false));
		drivingSchoolLayerButton = (LinearLayout) v
				.findViewById(R.id.mappanel_layer_drivingschool);
		drivingSchoolLayerButton.setOnClickListener(this);
		drivingSchoolLayerButton.setTag(Boolean.valueOf(false));

		ComboSeekBar searchRadisuSelect = (ComboSeekBar) v
				.findViewById(R.id.search_distance);

		Resources resources = getResources();
		int[] radisuValues = resources
				.getIntArray(R.array.mappanel_radius_values);

		// The first radius value is the default and matches setSelection(0); each label is the
		// value followed by a unit suffix, so 500 gives the label 500 plus that suffix.
		radiusMeters = radisuValues[0];
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < radisuValues.length; i++) {
			items.add(radisuValues[i] + "米");
		}
		searchRadisuSelect.setAdapter(items);
		searchRadisuSelect.setSelection(0);
		// The listener gets the same array, so a chosen position maps back to its meter value.
		searchRadisuSelect
				.setOnItemClickListener(new RadiusSelectListener(this,
						radisuValues));

		// Popup
		popupView = getActivity().getLayoutInflater().inflate(
				R.layout.map_popup, null);
		popupTitleView = (TextView) popupView.findViewById(R.id.map_popup_title);
		popupSnippetView = (TextView) popupView
				.findViewById(R.id.map_popup_snippet);
		// Taps on the popup go to PopupClickHandler.
		popupOverlay = new PopupOverlay(mapView, new PopupClickHandler(this));
		
		// Each overlay receives this fragment, the activity, the map view and its marker drawable.
		busStationOverlay = new BusStationOverlay(this,
				getActivity(), mapView, getResources().getDrawable(
						R.drawable.poi));

		carRepairOverlay = new CarRepairOverlay(this, getActivity(), mapView,
				getResources().getDrawable(R.drawable.poi_carrepair));

		drivingSchoolOverlay = new DrivingSchoolOverlay(this,
				getActivity(), mapView, getResources().getDrawable(
						R.drawable.jiapei));

		return v;
	}

	@Override
	public void onDestroy() {
		// Stops location updates to this fragment before the map view is destroyed.
		locationManager.removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	public void onMapClick(GeoPoint geopoint) {
		// A tap on the map closes any open popup and detaches its view.
		if (popupOverlay != null) {
			popupOverlay.hidePop();
			mapView.removeView(popupView);
		}
	}

	@Override
	public void onMapDoubleClick(GeoPoint arg0) {

	}

	@Override
	public void onMapLongClick(GeoPoint geopoint) {

	}

	@Override
	public void onPause() {
		// The map view needs the pause and resume calls forwarded from the fragment.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
