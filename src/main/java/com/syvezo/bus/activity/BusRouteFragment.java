/*
 * Lets the user choose a start and an end point for a bus transfer search and then opens a result
 * screen. The start and end fields open RouteSearchPoiActivity, and the map buttons open
 * PoiInputMapActivity. Each returns through onActivityResult with request code 0 for the start or
 * 1 for the end, and the pick is stored in startNode or endNode. The list below the fields has
 * three fixed header rows, the search history rows and a footer row that clears the history.
 * Header taps fill both nodes and run the search through onClick.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.activity.PoiInputMapActivity;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SearchManager;
import com.syvezo.common.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusRouteFragment extends Fragment implements OnClickListener, OnItemClickListener {
	
	/**
	 * Null until the user chooses a start. The search button refuses to run while either node is
	 * null.
	 */
	MKPlanNode startNode;

	private MKPlanNode endNode;
	
	/**
	 * Search history as returned by BusDataManager. After it is cleared or reloaded, the adapter
	 * is notified.
	 */
	List<PoiInfo> historyPois = new ArrayList<PoiInfo>();
	
	private BaseAdapter adapter = new PoiListAdapter(this);
	
	EditText startEditText;
	
	private EditText endEditText;
	
	private Button startMapButton;
	
	private Button endMapButton;
	
	private Button searchButton;
	
	private ListView historyList;
	
	/**
	 * Clears the history when tapped. It is removed while the history is empty and added back by
	 * reloadHistory.
	 */
	private View clearHistoryFooter;
	
	/**
	 * Created lazily on the first reverseGeocodeAt call, so its listener is registered only once.
	 */
	private SearchManager geocoder;
	
	private RegionManager cityChecker;
	
	BusDataManager searchManager;
	
	SettingsStore poiManager;
	
	LocationHelper locationHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bus_route_fragment, container, false);

		cityChecker = RegionManager.getInstance();
		poiManager = SettingsStore.getInstance();
		locationHelper = LocationHelper.getInstance();
		searchManager = BusDataManager.getInstance();
		// The field outlives the view, and onCreateView can run again for the same instance.
		// Clearing first stops the history from being duplicated.
		historyPois.clear();
		historyPois.addAll(searchManager.getSearchHistory());
		
		View startSearch = rootView.findViewById(R.id.bus_transfer_start);
		ImageView icon = (ImageView) startSearch.findViewById(R.id.search_icon);
		icon.setVisibility(View.GONE);
		TextView label = (TextView) startSearch.findViewById(R.id.search_label);
		label.setText(R.string.bus_transfer_label_start);
		label.setVisibility(View.VISIBLE);
		startEditText = (EditText) startSearch.findViewById(R.id.search_edit);
		// A non-focusable field never opens the keyboard, so a tap goes to onClick and opens the
		// search screen.
		startEditText.setFocusable(false);
		startEditText.setOnClickListener(this);
		startMapButton = (Button) startSearch.findViewById(R.id.search_map_btn);
		startMapButton.setOnClickListener(this);

		View endSearch = rootView.findViewById(R.id.bus_transfer_end);
		icon = (ImageView) endSearch.findViewById(R.id.search_icon);
		icon.setVisibility(View.GONE);
		label = (TextView) endSearch.findViewById(R.id.search_label);
		label.setText(R.string.bus_transfer_label_end);
		label.setVisibility(View.VISIBLE);
		endEditText = (EditText) endSearch.findViewById(R.id.search_edit);
		endEditText.setFocusable(false);
		endEditText.setOnClickListener(this);
		endMapButton = (Button) endSearch.findViewById(R.id.search_map_btn);
		endMapButton.setOnClickListener(this);

		Button switchButton = (Button) rootView.findViewById(R.id.bus_transfer_switch_btn);
		switchButton.setOnClickListener(this);
		
		searchButton = (Button) rootView.findViewById(R.id.bus_route_search_btn);
		searchButton.setOnClickListener(this);
		
		historyList = (ListView) rootView.findViewById(R.id.poi_history_list);
		// The order here fixes the header positions that onItemClick relies on: 0 home, 1 company,
		// 2 my location. Only the last header gets an arrow listener.
		addHeaderItem(inflater, R.string.bus_go_home, null);
		addHeaderItem(inflater, R.string.bus_go_company, null);
		addHeaderItem(inflater, R.string.my_location, new MyLocationClickListener(this));
		// The footer is added before setAdapter because older ListView versions reject
		// addFooterView after an adapter is set.
		clearHistoryFooter = inflater.inflate(R.layout.search_record_clear, null);
		historyList.addFooterView(clearHistoryFooter);
		historyList.setAdapter(adapter);
		historyList.setOnItemClickListener(this);
		if (historyPois.size() <= 0) {
			hideHistoryFooter();
		}
		
		// If a fix is already known, it is reverse geocoded at once, and the result goes to
		// ReverseGeocodeCallback.
		if (locationHelper.getLastLocation() != null) {
			BDLocation location = locationHelper.getLastLocation();
			reverseGeocodeAt(location.getLatitude(), location.getLongitude());
		}
		
		return rootView;
	}
	
	private void reverseGeocodeAt(double lat, double lng) {
		if (geocoder == null) {
			geocoder = SearchManager.getInstance();
			geocoder.setAddrListener(new ReverseGeocodeCallback(this));
		}
		// Degrees become integer microdegrees, truncated toward zero. For example, 31.2304567
		// becomes 31230456.
		geocoder.reverseGeocode(new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6)));
	}
	
	/**
	 * Requires a non-null last location; the caller in onItemClick checks isLocationReady first.
	 * Type 0 sets the start, type 1 sets the end, and any other value builds the node but discards
	 * it.
	 */
	final void setNodeToMyLocation(int type) {
		BDLocation location = locationHelper.getLastLocation();
		MKPlanNode node = new MKPlanNode();
		node.name = getString(R.string.my_location);
		node.pt = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		
		switch (type) {
		case 0:
			startNode = node;
			startEditText.setText(startNode.name);
			break;
		case 1:
			endNode = node;
			endEditText.setText(endNode.name);
			break;
		}
	}
	
	/**
	 * A null listener hides the arrow, so the row can only be tapped as a list item.
	 */
	private void addHeaderItem(LayoutInflater inflater, int name, OnClickListener clickListener) {
		View item = inflater.inflate(R.layout.poi_info_list_item, null);
		((TextView) item.findViewById(R.id.poi_info_name)).setText(name);
		item.findViewById(R.id.poi_info_desp).setVisibility(View.GONE);
		ImageView clickArrow = (ImageView) item.findViewById(R.id.arrow);
		if (clickListener == null) {
			clickArrow.setVisibility(View.GONE);
		} else {
			clickArrow.setOnClickListener(clickListener);
		}
		
		historyList.addHeaderView(item);
	}
	
	/**
	 * The POI already holds microdegree integers, so no conversion is needed, unlike
	 * setNodeToMyLocation. The type codes match setNodeToMyLocation.
	 */
	void setNodeFromPoi(PoiInfo poiInfo, int type) {
		MKPlanNode node = new MKPlanNode();
		node.name = poiInfo.getName();
		node.pt = new GeoPoint(poiInfo.getLatE6(), poiInfo.getLngE6());
		
		switch (type) {
		case 0:
			startNode = node;
			startEditText.setText(startNode.name);
			break;
		case 1:
			endNode = node;
			endEditText.setText(endNode.name);
			break;
		}
	}
	
	/**
	 * Returns true only when no region is selected or the selected region matches the current one,
	 * and a last location exists. Every false result shows a toast explaining why.
	 */
	final boolean isLocationReady() {
		if (!cityChecker.isRegionSelected() || cityChecker.isSameRegion()) {
			if (locationHelper.getLastLocation() == null) {
				CommonUtils.showShortToast(R.string.toast_location_failed);
			} else {
				return true;
			}
		} else {
			CommonUtils.showShortToast(R.string.toast_city_not_match);
		}
		
		return false;
	}
	
	private void clearHistory() {
		searchManager.clearSearchHistory();
		historyPois.clear();
		adapter.notifyDataSetChanged();
		hideHistoryFooter();
	}
	
	final void reloadHistory() {
		historyPois.clear();
		historyPois.addAll(searchManager.getSearchHistory());
		adapter.notifyDataSetChanged();
		// The footer is re-added here even if the reloaded history is empty.
		showHistoryFooter();
	}
	
	private void showHistoryFooter() {
		// The count check keeps the footer from being added twice. It is the only footer this list
		// gets.
		if (historyList.getFooterViewsCount() <= 0) {
			historyList.addFooterView(clearHistoryFooter);
		}
	}
	
	private void hideHistoryFooter() {
		if (historyList.getFooterViewsCount() > 0) {
			historyList.removeFooterView(clearHistoryFooter);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled picker leaves both nodes unchanged. Missing coordinate extras default to 0,
		// which gives GeoPoint(0, 0).
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				startNode = new MKPlanNode();
				startNode.name = data.getStringExtra("name");
				startNode.pt = new GeoPoint(data.getIntExtra("latE6", 0), data.getIntExtra("lngE6", 0));
				startEditText.setText(startNode.name);
				break;
			case 1:
				endNode = new MKPlanNode();
				endNode.name = data.getStringExtra("name");
				endNode.pt = new GeoPoint(data.getIntExtra("latE6", 0), data.getIntExtra("lngE6", 0));
				endEditText.setText(endNode.name);
				break;
			}
			
			reloadHistory();
		}
	}
	
	@Override
	public void onClick(View view) {
		// Views are matched by instance here, but the last two branches match by id. This lets
		// onItemClick trigger the search by passing searchButton.
		if (view.equals(startEditText)) {
			Intent it = new Intent(getActivity(), RouteSearchPoiActivity.class);
			it.putExtra("tag", "start");
			startActivityForResult(it, 0);
		} else if (view.equals(endEditText)) {
			Intent it = new Intent(getActivity(), RouteSearchPoiActivity.class);
			it.putExtra("tag", "end");
			startActivityForResult(it, 1);
		} else if (view.equals(startMapButton)) {
			startActivityForResult(new Intent(getActivity(), PoiInputMapActivity.class), 0);
		} else if (view.equals(endMapButton)) {
			startActivityForResult(new Intent(getActivity(), PoiInputMapActivity.class), 1);
		} else if (view.getId() == R.id.bus_route_search_btn) {
			if (startNode == null) {
				CommonUtils.showShortToast(R.string.toast_bus_transfer_start_empty);
			} else if (endNode == null) {
				CommonUtils.showShortToast(R.string.toast_bus_transfer_end_empty);
			} else {
				Intent it;
				JSONObject functionOptions = cityChecker.getFunctions("bus");
				// Only a "transfertype" option equal to "1", ignoring case, selects
				// BusRouteResultActivity2. Null options or any other value select
				// BusRouteResultActivity. Coordinates are passed as microdegree ints.
				if (functionOptions != null && "1".equalsIgnoreCase(functionOptions.optString("transfertype"))) {
					it = new Intent(getActivity(), BusRouteResultActivity2.class);
				} else {
					it = new Intent(getActivity(), BusRouteResultActivity.class);
				}
				it.putExtra("start_name", startNode.name);
				it.putExtra("start_latE6", startNode.pt.getLatitudeE6());
				it.putExtra("start_lngE6", startNode.pt.getLongitudeE6());
				it.putExtra("end_name", endNode.name);
				it.putExtra("end_latE6", endNode.pt.getLatitudeE6());
				it.putExtra("end_lngE6", endNode.pt.getLongitudeE6());
				startActivity(it);
			}
		} else if (view.getId() == R.id.bus_transfer_switch_btn) {
			// Swapping also works when one or both sides are null. A null side blanks its text
			// field.
			MKPlanNode temp = startNode;
			startNode = endNode;
			endNode = temp;
			if (startNode != null) {
				startEditText.setText(startNode.name);
			} else {
				startEditText.setText(null);
			}
			if (endNode != null) {
				endEditText.setText(endNode.name);
			} else {
				endEditText.setText(null);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows run: headers, then history, then the footer. For example, with 3 headers and 2
		// history entries, positions 3 and 4 are history, and position 5 gives 5 - 3 = 2, which is
		// not less than 2, so the history is cleared. Position 2, the my-location header, falls
		// through to the dialog branch.
		int headerCount = historyList.getHeaderViewsCount();
		if (position - headerCount >= historyPois.size()) {
			clearHistory();
		} else if (position <= 1) {
			// Header rows 0 and 1: route from the current location to home or company
			if (isLocationReady()) {
				PoiInfo poiInfo = null;
				switch (position) {
				case 0:
					poiInfo = poiManager.getHomeLocation();
					if (poiInfo == null) {
						CommonUtils.showShortToast(R.string.toast_bus_transfer_home_null);
						return;
					}
					break;
				case 1:
					poiInfo = poiManager.getCompanyLocation();
					if (poiInfo == null) {
						CommonUtils.showShortToast(R.string.toast_bus_transfer_company_null);
						return;
					}
					break;
				}
				// The start is always the current location and the end is the saved place. The
				// search then runs straight away, with the same null checks as a tap on the search
				// button.
				setNodeToMyLocation(0);
				setNodeFromPoi(poiInfo, 1);
				onClick(searchButton);
			}
		} else {
			// The chosen item index is handled by NotifyOptionClickListener. It receives the row
			// position and headerCount so it can find the history entry.
			String items[] = {
					getString(R.string.bus_transfer_set_start), getString(R.string.bus_transfer_set_end),
					getString(R.string.bus_transfer_my_home), getString(R.string.bus_transfer_my_company), "取消"
			};
			new Builder(getActivity()).setTitle(R.string.bus_transfer).setItems(items,
					new NotifyOptionClickListener(this, position, headerCount)).create().show();
		}
	}

}
