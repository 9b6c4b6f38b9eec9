/*
 * Searches points of interest as the user types and returns the chosen one to the caller. A
 * SearchTextWatcher watches the search box, TaxiPoiResultListener is registered on the shared
 * SearchManager, and PoiResultAdapter shows the results. A tap reads poiResults at that position
 * and finishes with RESULT_OK and an Intent carrying name, latE6 and lngE6. The mode comes from
 * the poi_search_type extra, and only mode 1 reads a search center.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SearchManager;
import com.syvezo.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class TaxiPoiInputActivity extends Activity implements AdapterView.OnItemClickListener {

	SearchManager searchManager;
	ProgressBar progressBar;
	EditText searchEdit;
	RegionManager regionManager;
	/**
	 * Results that onItemClick indexes by list position; it starts empty.
	 */
	List<MKPoiInfo> poiResults = new ArrayList<MKPoiInfo>();

	Handler handler = new PoiSearchHandler(this);

	BaseAdapter resultAdapter = new PoiResultAdapter(this);

	int poiSearchType;
	GeoPoint searchCenter;

	public void back(final View v) {
		onBackPressed();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_input_layout);

		regionManager = RegionManager.getInstance();

		// Defaults to mode 2 when the caller gives no type.
		poiSearchType = getIntent().getIntExtra("poi_search_type", 2);
		// type 1 searches around the given center point
		if (poiSearchType == 1) {
			// Missing coordinate extras default to 0; for other modes searchCenter stays null.
			searchCenter = new GeoPoint(getIntent().getIntExtra("latE6", 0), getIntent().getIntExtra("lngE6", 0));
		}

		progressBar = (ProgressBar) findViewById(R.id.progress);

		View tv = findViewById(R.id.search_map_btn);
		// The map-search button in the shared layout is hidden on this screen.
		tv.setVisibility(View.GONE);

		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setHint(getIntent().getStringExtra("hint"));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		searchManager = SearchManager.getInstance();
		searchManager.setPoiListener(new TaxiPoiResultListener(this));

		ListView resultList = (ListView) findViewById(R.id.result_list);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
	}

	/**
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		MKPoiInfo tmpInfo = poiResults.get(position);
		// Wraps the result so its name and E6 coordinates can be read through PoiInfo.
		PoiInfo poi = new PoiInfo(tmpInfo);

		Intent intent = new Intent();
		intent.putExtra("name", poi.getName());
		intent.putExtra("latE6", poi.getLatE6());
		intent.putExtra("lngE6", poi.getLngE6());

		// TaxiActivity reads only the "name" extra of this result under request code 1.
		setResult(RESULT_OK, intent);
		finish();
	}

}
