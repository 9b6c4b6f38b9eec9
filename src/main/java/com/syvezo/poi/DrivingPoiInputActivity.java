/*
 * Search screen for one driving endpoint. A text watcher, a POI search callback and the list
 * adapter are all built with this activity. A tapped row is returned to the caller as "name",
 * "latE6" and "lngE6" extras with RESULT_OK, and the caller's "tag" extra only chooses the hint.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.baidu.mapapi.search.MKPoiInfo;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SearchManager;

import java.util.ArrayList;
import java.util.List;

public class DrivingPoiInputActivity extends Activity implements OnItemClickListener {
	
	public void back(View view) {
		onBackPressed();
	}
	
	EditText searchEdit;
	ProgressBar progressBar;
	SearchManager mapSearcher;
	RegionManager searchManager;
	
	/**
	 * onItemClick reads the tapped row from this list by position, so the list must match the rows
	 * the adapter shows.
	 */
	List<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();
	
	Handler handler = new SearchInputHandler(this);
	
	BaseAdapter resultAdapter = new PoiInputAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_input_layout);
		
		searchManager = RegionManager.getInstance();
		progressBar = (ProgressBar) findViewById(R.id.progress);
		View mapBtn = findViewById(R.id.search_map_btn);
		mapBtn.setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		String tag = getIntent().getStringExtra("tag");
		// The match ignores case. An unknown or missing tag keeps the layout's default hint.
		if("start".equalsIgnoreCase(tag)) {
			searchEdit.setHint(R.string.prompt_driving_navi_start);
		} else if("end".equalsIgnoreCase(tag)){
			searchEdit.setHint(R.string.prompt_driving_navi_end);
		}
		searchEdit.addTextChangedListener(new PoiTextWatcher(this));
		mapSearcher = SearchManager.getInstance();
		mapSearcher.setPoiListener(new PoiSearchCallback(this));
		
		ListView resultList = (ListView) findViewById(R.id.result_list);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The MKPoiInfo is wrapped in a PoiInfo to get E6 integer coordinates, which
		// DrivingNaviActivity reads back with getIntExtra.
		PoiInfo info = new PoiInfo(poiList.get(position));
		Intent intent = new Intent();
		intent.putExtra("name", info.getName());
		intent.putExtra("latE6", info.getLatE6());
		intent.putExtra("lngE6", info.getLngE6());
		setResult(RESULT_OK, intent);
		finish();
	}
	
}
