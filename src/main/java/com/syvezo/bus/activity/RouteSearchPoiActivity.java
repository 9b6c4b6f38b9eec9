/*
 * Lets the user pick a start or end place for a route by typing a name. The text watcher and the
 * POI listener registered in onCreate get this activity. Through package access they can reach
 * results, adapter, progressBar and handler. Choosing a row records it in the POI history. It then
 * returns "name", "latE6" and "lngE6" to the caller with RESULT_OK and finishes.
 */
package com.syvezo.bus.activity;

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

import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SearchManager;

import java.util.ArrayList;
import java.util.List;

public class RouteSearchPoiActivity extends Activity implements AdapterView.OnItemClickListener {

	EditText searchEdit;

	RegionManager poiSearchService;
	SearchManager geocodeService;

	private BusDataManager busManager;

	/**
	 * The adapter rows and onItemClick positions both index into this list.
	 */
	List<PoiInfo> results = new ArrayList<PoiInfo>();
	ProgressBar progressBar;
	Handler handler = new RouteSearchHandler(this);
	BaseAdapter adapter = new RouteSearchAdapter(this);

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

		setContentView(R.layout.search_input_layout);

		poiSearchService = RegionManager.getInstance();
		busManager = BusDataManager.getInstance();

		progressBar = (ProgressBar) findViewById(R.id.progress);

		findViewById(R.id.search_map_btn).setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.search_edit);

		String tag = getIntent().getStringExtra("tag");
		// The "tag" extra only picks the hint and is matched case-insensitively; any other value
		// keeps the layout's hint.
		if ("start".equalsIgnoreCase(tag)) {
			searchEdit.setHint(R.string.prompt_bus_transfer_start);
		} else if ("end".equalsIgnoreCase(tag)) {
			searchEdit.setHint(R.string.prompt_bus_transfer_end);
		}
		// 注册Tedit变化的回调函数
		searchEdit.addTextChangedListener(new PoiSearchTextWatcher(this));

		geocodeService = SearchManager.getInstance();
		geocodeService.setPoiListener(new RouteSearchPoiListener(this));

		ListView resultLabelList = (ListView) findViewById(R.id.result_list);
		resultLabelList.setAdapter(adapter);
		resultLabelList.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes results directly, so the adapter must list them in the same
		// order.
		PoiInfo selectedPoiInfo = results.get(position);
		busManager.addPoiHistory(selectedPoiInfo);
		Intent intent = new Intent();
		intent.putExtra("name", selectedPoiInfo.getName());
		// Coordinates go back as E6 integers, exactly as PoiInfo holds them.
		intent.putExtra("latE6", selectedPoiInfo.getLatE6());
		intent.putExtra("lngE6", selectedPoiInfo.getLngE6());

		setResult(RESULT_OK, intent);
		finish();
	}
}
