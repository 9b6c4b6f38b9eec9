/*
 * Lists places that match a category name around the last known location, within a radius chosen
 * on a seek bar. searchPois requests one page, and NearbyPoiResponseHandler appends that page to
 * pois and advances pageNumber. The footer's more button fetches the next page,
 * RadiusSelectListener resets paging and searches again, and tapping a result opens a driving
 * route from the current location to it.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearchNearbyActivity extends Activity implements AdapterView.OnItemClickListener {
	LocationHelper locator;
	BDLocation location;

	/**
	 * Zero-based page index sent as page_num; only the response handler advances it.
	 */
	int pageNumber;
	/**
	 * Search radius in metres sent as radius, taken from the radius option array.
	 */
	int radius;

	private String query;

	/**
	 * Shared with the adapter and the response handler; entries accumulate across pages until a
	 * radius change clears them.
	 */
	List<PoiInfo> pois = new ArrayList<PoiInfo>();

	private ListView listView;
	private View footerView;
	TextView moreText;
	LinearLayout loadingView;

	private DecimalFormat distanceFormat = new DecimalFormat("0.#公里");

	BaseAdapter adapter = new NearbyPoiAdapter(this);

	final void loadNextPage() {
		moreText.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		searchPois(false);
	}

	/**
	 * A fresh search passes true and gets a non-cancelable dialog, while page loads use the
	 * footer's loading view instead; location must already be set, because its coordinates go into
	 * the request.
	 */
	final void searchPois(boolean progress) {
		ProgressDialog dialog = null;
		if (progress) {
			dialog = ProgressDialog.show(this, null, getString(R.string.poi_progress_searching), false, false);
		}
		// Locale.US keeps the decimal separator a dot in the %f coordinates, which are written
		// with six decimals.
		RestClient.get(String.format(Locale.US, "http://api.map.baidu.com/place/v2/search?ak=YOUR_BAIDU_API_KEY&output=json&query=%s&page_size=10&page_num=%d&scope=2&location=%f,%f&radius=%d&filter=distance", query,
				pageNumber, location.getLatitude(), location.getLongitude(), radius), new NearbyPoiResponseHandler(this, dialog));
	}

	final void showFooter() {
		if (listView.getFooterViewsCount() < 1) {
			listView.addFooterView(footerView, null, false);
		}
	}

	final void hideFooter() {
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
	}

	public void back(View v) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poi_search_nearby);

		Intent intent = getIntent();
		query = intent.getStringExtra("key");

		TextView titleText = (TextView) findViewById(R.id.poi_nearby_title);
		titleText.setText(query);

		footerView = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
		moreText = (TextView) footerView.findViewById(R.id.more_id);
		loadingView = (LinearLayout) footerView.findViewById(R.id.load_id);

		moreText.setOnClickListener(new MoreClickListener(this));

		listView = (ListView) findViewById(R.id.result_list);
		// Older Android versions only allow addFooterView before setAdapter, so the footer is
		// added here first and then hidden until a page reports more results.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		hideFooter();

		final String pkgName = getApplicationContext().getPackageName();
		// Looked up by name at runtime; its first entry becomes the default radius.
		int id = getResources().getIdentifier("poi_search_radius_option", "array", pkgName);
		int[] options = getResources().getIntArray(id);

		radius = options[0];

		ComboSeekBar seekBar = (ComboSeekBar) findViewById(R.id.seekbar);

		List<String> items = new ArrayList<String>();
		for (int i = 0; i < options.length; i++) {
			if (options[i] < 1000) {
				items.add(options[i] + "米");
			} else {
				// Kilometre labels: 2000 is shown as "2公里" and 1500 as "1.5公里".
				items.add(distanceFormat.format(options[i] / 1000f));
			}
		}

		seekBar.setAdapter(items);
		seekBar.setSelection(0);

		seekBar.setOnItemClickListener(new RadiusSelectListener(this, options));

		locator = LocationHelper.getInstance();
		// Without a cached fix, nothing is searched until a radius is picked, and picking one
		// reads the location again.
		if (locator.getLastLocation() == null) {
			CommonUtils.showShortToast(R.string.toast_location_failed);
		} else {
			location = locator.getLastLocation();
			searchPois(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or beyond pois.size() belong to the footer row and are ignored.
		if (position < pois.size()) {
			PoiInfo poi = pois.get(position);

			Intent intent = new Intent(this, DrivingRouteMapActivity.class);
			intent.putExtra("start_name", getString(R.string.my_location));
			intent.putExtra("start_lat", location.getLatitude());
			intent.putExtra("start_lng", location.getLongitude());
			intent.putExtra("end_name", poi.name);
			intent.putExtra("end_lat", poi.location.lat);
			intent.putExtra("end_lng", poi.location.lng);
			startActivity(intent);
		}
	}
}
