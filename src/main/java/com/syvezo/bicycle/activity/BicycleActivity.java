/*
 * Lists bicycle stations around a point and lets the user favorite them, refresh their status,
 * page through keyword results and open a map view. A search can start from bus-stop coordinates
 * in the launching intent, the last known location, a place picked in PoiSearchActivity or a typed
 * keyword. Each search clears the shared stations list that backs the adapter, then hands a
 * callback to BicycleFavoriteManager. The manager also carries state between screens: goBicycleMap
 * stores the stations there, and on return the radius is read back from the manager's selected
 * index. When the user is logged in at creation, the activity registers for favorite changes and
 * keeps a local copy of the favorites.
 */
package com.syvezo.bicycle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.bicycle.service2.BicycleListener;
import com.syvezo.common.activity.PoiSearchActivity;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.user.utils.UserManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BicycleActivity extends Activity implements View.OnClickListener, TextView.OnEditorActionListener, BicycleListener {
    /**
     * Backing list for the adapter; every new search clears it, and its size is passed as the
     * query offset when paging.
     */
    List<BicycleStation> stations = new ArrayList<BicycleStation>();
    PullToRefreshListView stationListView;
    ListView listView;
    TextView moreButton;
    LinearLayout loadingLayout;
    BaseAdapter adapter = new BicycleStationAdapter(this);
    /**
     * Values from the radius resource array; seek-bar position i corresponds to radiusOptions[i].
     */
    int[] radiusOptions;
    /**
     * Radius sent with nearby searches; it starts at radiusOptions[0] and is replaced from the
     * manager's selected index when the map screen returns.
     */
    int searchRadius;
    private View footerView;
    /**
     * Kept so that loadMoreStations repeats the same query for later pages.
     */
    private String keyword;         //搜索的关键词
    private EditText searchEdit;
    BicycleFavoriteManager bicycleService;
    private ComboSeekBar radiusSeekBar;
    private LocationHelper locationService;
    /**
     * Cached favorites, filled only through loadFavorites, which runs only when the user was
     * logged in at creation or when the manager reports a change.
     */
    private List<BicycleFavorite> favorites = new ArrayList<BicycleFavorite>();
    private PoiInfo poiInfo = null;            // 位置搜索的信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle);

        bicycleService = BicycleFavoriteManager.getInstance();
        // The listener and the favorite cache are set up only for logged-in users, so otherwise
        // favorites stays empty.
        if (UserManager.getInstance().isLoggedIn()) {
            bicycleService.setListener(this);
            loadFavorites();
        }

        locationService = LocationHelper.getInstance();

        // 隐藏右侧按钮
        findViewById(R.id.search_map_btn).setVisibility(View.GONE);

        // 使用位置输入框
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setHint("请输入位置名称");
        // Not focusable, so the field cannot be typed into; a tap reaches onClick, which opens the
        // place search with request code 0.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);

        stationListView = (PullToRefreshListView) findViewById(R.id.bicycle_station_list);
        stationListView.setOnRefreshListener(new PullRefreshListener(this));
        stationListView.setOnItemClickListener(new StationItemClickListener(this));

        listView = stationListView.getRefreshableView();
        listView.setAdapter(adapter);
        // 设置Listview的尾部view
        footerView = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
        moreButton = (TextView) footerView.findViewById(R.id.more_id);
        loadingLayout = (LinearLayout) footerView.findViewById(R.id.load_id);
        moreButton.setOnClickListener(new RefreshClickListener(this));

        radiusSeekBar = (ComboSeekBar) findViewById(R.id.bicycle_seekbar);
        radiusOptions = getResources().getIntArray(R.array.bicycle_search_radius_option);
        searchRadius = radiusOptions[0];
        // Labels are the option values with a "米" suffix, so an option of 500 would read "500米";
        // selection 0 matches searchRadius = radiusOptions[0].
        List<String> supportRadius = new ArrayList<String>();
        for (int i = 0; i < radiusOptions.length; i++) {
            supportRadius.add(radiusOptions[i] + "米");
        }
        radiusSeekBar.setAdapter(supportRadius);
        radiusSeekBar.setSelection(0);

        radiusSeekBar.setOnItemClickListener(new MapListItemClickListener(this));

        Intent intent = getIntent();
        // When launched from a bus stop, the "lng" and "lat" Double extras replace the current
        // location; if either is missing, no search runs and no toast is shown.
        if ("bus_stop".equals(intent.getStringExtra("flag"))) {
            Double longitude = (Double) intent.getSerializableExtra("lng");
            Double latitude = (Double) intent.getSerializableExtra("lat");
            if (longitude != null && latitude != null) {
                searchNearbyBicycleStation(longitude, latitude);
            }
        }
        else if (null == locationService.getLastLocation()) {
            CommonUtils.showShortToast(R.string.toast_location_failed);
        }
        else {
            BDLocation location = locationService.getLastLocation();
            searchNearbyBicycleStation(location.getLongitude(), location.getLatitude());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the listener and the station list this activity stored in the shared manager.
        bicycleService.setListener(null);
        bicycleService.setStations(null);
        super.onDestroy();
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only an ENTER key-down with a non-null event starts a search; returning false leaves the
        // event unconsumed.
        if (null != event && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            searchByKeyword(v);
        }

        return handled;
    }

    /**
     * Rejects empty text with a toast; otherwise it clears the list first so queryStations sends
     * an offset of 0, and it remembers the keyword for later pages.
     */
    private void searchByKeyword(View v) {
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            CommonUtils.showShortToast(R.string.toast_bicycle_station_empty);
        }
        else {
            CommonUtils.hideKeyboard(v);
            removeFooter();
            stations.clear();
            adapter.notifyDataSetChanged();
            keyword = searchEdit.getText().toString();
            queryStations(keyword, true);
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the map screen, which leaves its radius index in the manager; this
        // index drives both the seek bar and searchRadius. Request code 0 is the place search.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                radiusSeekBar.setSelection(bicycleService.getSelectedIndex());
                searchRadius = radiusOptions[bicycleService.getSelectedIndex()];
            }
            else if (requestCode == 0) {
                poiInfo = new PoiInfo();
                poiInfo.setName(data.getStringExtra("name"));
                // Coordinates arrive as integers scaled by 1E6 and default to 0 when missing; for
                // example, latE6 31230000 becomes 31.23 degrees. Note that the search call takes
                // longitude first.
                poiInfo.setLatE6(data.getIntExtra("latE6", 0));
                poiInfo.setLngE6(data.getIntExtra("lngE6", 0));
                searchEdit.setText(poiInfo.getName());
                searchNearbyBicycleStation(poiInfo.getLngE6() / 1E6, poiInfo.getLatE6() / 1E6);
            }
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    /**
     * The tag records whether the manager holds any favorite for this station (true or false), and
     * the text and color follow it; a new click listener is bound on every call, replacing the
     * previous one.
     */
    void updateFavoriteButton(Button favoriteButton, BicycleStation station) {
        Resources resources = getResources();
        List<BicycleFavorite> favorites = bicycleService.queryFavorites(station);
        if (favorites.size() > 0) {
            favoriteButton.setTag(true);
            favoriteButton.setText(R.string.bicycle_already_favorite);
            favoriteButton.setTextColor(resources.getColor(R.color.green_text));
        }
        else {
            favoriteButton.setTag(false);
            favoriteButton.setText(R.string.bicycle_favorite);
            favoriteButton.setTextColor(resources.getColor(R.color.black_text));
        }
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoriteButton, station));
    }

    /**
     * Passes the number of stations already listed and a count of 20, so a fresh search, with the
     * list cleared, sends 0, while loadMoreStations sends the current count. A progress dialog is
     * created only when isShowDlg is true; otherwise null is passed to the callback.
     */
    private void queryStations(String keyword, boolean isShowDlg) {
        ProgressDialog progressDialog = null;
        if (isShowDlg) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_querying), false, false);
        }

        try {
            bicycleService.searchStations(keyword, stations.size(), 20, new PagedStationCallback(this, progressDialog));
        }
        catch (UnsupportedEncodingException e) {

        }
    }

    @Override
    public void onFavoritesChanged() {
        loadFavorites();
    }

    /**
     * Replaces the cached list rather than appending to it, so repeated change notifications do
     * not duplicate entries.
     */
    private void loadFavorites() {
        favorites.clear();
        favorites.addAll(bicycleService.getFavorites());
    }

    final void createFavorite(final Button favoriteButton, BicycleStation station) {
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_favorite_creating), false, false);
        bicycleService.addFavorite(station, new FavoriteCreateCallback(this, progressDialog, favoriteButton));
    }

    /**
     * Swaps the footer's more button for the loading row, then queries the same keyword without a
     * dialog.
     */
    final void loadMoreStations() {
        moreButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        queryStations(keyword, false);
    }

    public void back(View view) {
        onBackPressed();
    }

    public void goBicycleMap(View view) {
        // Stations are handed over through the singleton manager; request code 1 brings the radius
        // choice back in onActivityResult.
        bicycleService.setStations(stations);
        startActivityForResult(new Intent(this, BicycleMapActivity.class), 1);
    }

    final void deleteFavorite(final Button favoriteButton, BicycleStation station) {
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_favorite_deleting), false, false);
        bicycleService.deleteFavorite(station, new FavoriteDeleteCallback(this, progressDialog, favoriteButton));
    }

    public void refreshAllBicycleStatus(View view) {
        // Ignored while a pull-to-refresh is already running, so status requests do not overlap.
        if (!stationListView.isRefreshing()) {
            stationListView.setRefreshing();
            refreshAllBicycleStatus();
        }
    }

    final void updateTimeLabel() {
        // Shows the current time in medium date and time style for Locale.CHINA.
        String time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.CHINA).format(new Date());
        String update = String.format(getString(R.string.bicycle_update_time), time);
        stationListView.setLastUpdatedLabel(update);
    }

    final void addFooter() {
        // A footer count of one is treated as the state without footerView: addFooter adds it only
        // at one or fewer, and removeFooter removes it only above one, so footerView is never
        // added twice.
        if (listView.getFooterViewsCount() <= 1) {
            listView.addFooterView(footerView);
        }
    }

    final void removeFooter() {
        if (listView.getFooterViewsCount() > 1) {
            listView.removeFooterView(footerView);
        }
    }

    final void refreshAllBicycleStatus() {
        // Sends every listed station number in one request; with an empty list there is nothing to
        // query, so the refresh indicator is closed here directly.
        if (stations.size() > 0) {
            List<String> stationNumbers = new ArrayList<String>();
            for (int i = 0; i < stations.size(); i++) {
                stationNumbers.add(stations.get(i).getStationNumber());
            }
            bicycleService.queryStationsByIds(stationNumbers, new StatusRefreshCallback(this));
        }
        else {
            stationListView.onRefreshComplete();
        }
    }

    public void searchNearbyBicycleStation(View view) {
        if (null == locationService.getLastLocation()) {
            CommonUtils.showShortToast(R.string.toast_location_failed);
        }
        else {
            BDLocation location = locationService.getLastLocation();
            searchNearbyBicycleStation(location.getLongitude(), location.getLatitude());
        }
    }

    /**
     * Clears the footer and the list before the nearby query; the manager takes latitude first,
     * while this method takes longitude first.
     */
    private void searchNearbyBicycleStation(double lng, double lat) {
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_querying), false, false);
        removeFooter();
        stations.clear();
        adapter.notifyDataSetChanged();
        bicycleService.fetchNearbyStations(lat, lng, searchRadius, new StationListCallback(this, progressDialog));
    }

    /**
     * Rebuilds the list from the cached favorites, skipping any whose station is null, then starts
     * a status refresh through the guarded pull-to-refresh path.
     */
    public void showBicycleFavorites(View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            removeFooter();
            stations.clear();
            for (BicycleFavorite favorite : favorites) {
                if (null != favorite.getBikeStation()) {
                    stations.add(favorite.getBikeStation());
                }
            }
            adapter.notifyDataSetChanged();
            refreshAllBicycleStatus(view);
        }
        else {
            CommonUtils.showShortToast(R.string.toast_bicycle_favorite_unlogin);
        }
    }

    /**
     * In this code the activity is the click listener only for searchEdit, so any click opens the
     * place search with request code 0, which onActivityResult handles.
     */
    public void onClick(View v) {
        // 使用文本框
        Intent intent = new Intent(this, PoiSearchActivity.class);
        intent.putExtra("tag", "请输入位置名称");
        startActivityForResult(intent, 0);
    }
}
