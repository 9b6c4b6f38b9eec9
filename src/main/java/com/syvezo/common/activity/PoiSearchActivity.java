/*
 * Searches the places of the current city as the user types and returns the chosen one. Each text
 * change reschedules a delayed message on handler. Results come back through a
 * PoiSearchResultListener set on the SearchManager singleton, and resultAdapter shows them in the
 * list. A tap on a row returns the poiList entry at that position.
 */
package com.syvezo.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.syvezo.common.R;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.SearchManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places of the current city as the user types and returns the chosen one as "name",
 * "latE6" and "lngE6". The extra "tag" is the hint of the search box.
 */
public class PoiSearchActivity extends Activity implements AdapterView.OnItemClickListener {

    ProgressBar progressBar;
    EditText searchEdit;
    /**
     * onItemClick indexes this by list position, so it must hold the rows in the order the adapter
     * shows them.
     */
    List<PoiInfo> poiList = new ArrayList<PoiInfo>();
    SearchResultAdapter resultAdapter = new SearchResultAdapter(this);
    SearchManager geocoder;
    RegionManager keywordSearcher;
    /**
     * Gets message 1 from SearchTextWatcher after a delay; each edit removes the pending message
     * first, so a burst of typing yields one search.
     */
    Handler handler = new SearchMessageHandler(this);

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);

        keywordSearcher = RegionManager.getInstance();
        geocoder = SearchManager.getInstance();
        // Results come back through this listener, which replaces the singleton's previous one.
        geocoder.setPoiListener(new PoiSearchResultListener(this));

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The progress bar stays hidden until a search runs, and this screen offers no map button.
        progressBar.setVisibility(View.GONE);
        findViewById(R.id.search_map_btn).setVisibility(View.GONE);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        // The "tag" extra is optional; without it, the layout's own hint stays.
        String hint = getIntent().getStringExtra("tag");
        if (hint != null) {
            searchEdit.setHint(hint);
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        ListView resultList = (ListView) findViewById(R.id.result_list);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo poi = poiList.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", poi.getName());
        // intValue unboxes the coordinates, so the caller reads them as int extras.
        intent.putExtra("latE6", poi.getLatE6().intValue());
        intent.putExtra("lngE6", poi.getLngE6().intValue());
        setResult(RESULT_OK, intent);
        finish();
    }
}
