/*
 * Lets the user find bus stations by position or by name, and keeps a history list of opened
 * stations. Four request codes tie the launched screens to onActivityResult: 0 opens nearby
 * stations, 1 a station's detail, 2 a place search and 3 the station-name search. The stations
 * list is shared with historyAdapter, so each reload refills it in place and notifies the adapter.
 * The footer row that clears the history is added or removed to match.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusStationAdapter;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.activity.PoiSearchActivity;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.RegionManager;

import java.util.ArrayList;
import java.util.List;

public class BusStationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText searchEdit;

    private View footerView;
    private ListView historyList;
    private BusStationAdapter historyAdapter;
    /**
     * This is the backing list of historyAdapter. It is cleared and refilled, never replaced, so
     * the adapter keeps seeing the same object.
     */
    private List<BusStation> stations = new ArrayList<BusStation>();

    private RegionManager cityMatcher;
    private LocationHelper locationManager;
    private BusDataManager dataManager;

    private void startNearbySearch() {
        // Stops with a toast when a region has been selected and RegionManager reports that it is
        // not the same region.
        if (cityMatcher.isRegionSelected() && !cityMatcher.isSameRegion()) {
            CommonUtils.showShortToast(R.string.toast_city_not_match);
            return;
        }
        // Uses the last known fix without waiting for a new one. With no fix yet, only the toast
        // is shown.
        BDLocation location = locationManager.getLastLocation();
        if (location == null) {
            CommonUtils.showShortToast(R.string.toast_location_failed);
            return;
        }
        Intent intent = new Intent(getActivity(), BusNearbyStationActivity.class);
        intent.putExtra("lat", location.getLatitude());
        intent.putExtra("lng", location.getLongitude());
        startActivityForResult(intent, 0);
    }

    private void clearHistory() {
        dataManager.clearStationHistory();
        stations.clear();
        historyAdapter.notifyDataSetChanged();
        // Clearing removes the footer as well, since nothing is left to clear.
        hideFooter();
    }

    private void reloadHistory() {
        stations.clear();
        stations.addAll(dataManager.getStationHistory());
        historyAdapter.notifyDataSetChanged();
        showFooter();
    }

    private void showFooter() {
        // The check prevents the same footer from being added twice when reloadHistory runs
        // repeatedly.
        if (historyList.getFooterViewsCount() <= 0) {
            historyList.addFooterView(footerView);
        }
    }

    private void hideFooter() {
        if (historyList.getFooterViewsCount() > 0) {
            historyList.removeFooterView(footerView);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns a picked place; other results refresh the station history.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Intent intent = new Intent(getActivity(), BusNearbyStationActivity.class);
            // The picked place arrives in micro-degrees and is passed on in degrees, e.g.
            // 116404000 becomes 116.404.
            intent.putExtra("lat", data.getIntExtra("latE6", 0) / 1e6);
            intent.putExtra("lng", data.getIntExtra("lngE6", 0) / 1e6);
            startActivityForResult(intent, 0);
        } else if (resultCode == Activity.RESULT_OK || requestCode > 0) {
            reloadHistory();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.search_edit) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            intent.putExtra("tag", "\u8bf7\u8f93\u5165\u4f4d\u7f6e\u540d\u79f0");
            startActivityForResult(intent, 2);
        } else if (id == R.id.search_map_btn) {
            startNearbySearch();
        } else if (id == R.id.bus_station_search_btn) {
            // Request 3: the chosen station is added to the history, so the list reloads on return.
            startActivityForResult(new Intent(getActivity(), BusStationSearchActivity.class), 3);
        } else if (id == R.id.bus_nearby_station_map_btn) {
            try {
                startActivity(new Intent(getActivity(), BusNearbyStationMapActivity.class));
            } catch (Exception x) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_station_fragment, container, false);

        cityMatcher = RegionManager.getInstance();
        locationManager = LocationHelper.getInstance();

        dataManager = BusDataManager.getInstance();
        stations.clear();
        stations.addAll(dataManager.getStationHistory());

        searchEdit = (EditText) view.findViewById(R.id.search_edit);
        searchEdit.setHint("\u6211\u7684\u4f4d\u7f6e");
        // The field is not focusable, so a tap fires onClick and opens the place search instead of
        // the keyboard.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(this);
        view.findViewById(R.id.search_map_btn).setOnClickListener(this);

        footerView = inflater.inflate(R.layout.search_record_clear, null);
        historyList = (ListView) view.findViewById(R.id.bus_station_history_list);
        // The footer is added before setAdapter so the ListView wraps the adapter with footer
        // support. It is removed right after if there is no history.
        historyList.addFooterView(footerView);
        historyAdapter = new BusStationAdapter(getActivity(), stations);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        if (stations.size() <= 0) {
            hideFooter();
        }
        view.findViewById(R.id.bus_nearby_station_map_btn).setOnClickListener(this);
        view.findViewById(R.id.bus_station_search_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        // Positions past the last station belong to the footer row, so tapping that row clears the
        // history.
        if (pos >= stations.size()) {
            clearHistory();
        } else {
            BusStation station = stations.get(pos);
            // Adding the station again records the visit before the detail screen opens under
            // request 1, whose return reloads the list.
            dataManager.addStationHistory(station);
            Intent intent = new Intent(getActivity(), BusStationDetailActivity.class);
            intent.putExtra("bus_station", station);
            startActivityForResult(intent, 1);
        }
    }
}
