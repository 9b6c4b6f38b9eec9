/*
 * City picker that loads all cities once, filters them against the search text and returns the
 * tapped city to the caller as the "city" extra with RESULT_OK. The "tag" extra only chooses the
 * hint text. A CitySearchWatcher is attached to the search box, and the handler field holds a
 * CityFilterHandler that, on message 1, clears the matches or calls filterCities with the
 * lowercased text.
 */
package com.syvezo.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FlightCityInputActivity extends Activity implements AdapterView.OnItemClickListener {

    public void back(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);
        allCities = FlightDataLoader.loadCities();
        findViewById(R.id.search_map_btn).setVisibility(View.GONE);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        String tag = getIntent().getStringExtra("tag");
        if ("start".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_flight_start);
        } else if ("end".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_flight_end);
        }
        searchEdit.addTextChangedListener(new CitySearchWatcher(this));
        ListView resultListView = (ListView) findViewById(R.id.result_list);
        resultListView.setAdapter(adapter);
        resultListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes matchedCities, the same list the adapter shows, so the tapped row
        // and the returned city agree.
        City city = matchedCities.get(position);
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }

    final void filterCities(String filter) {
        matchedCities.clear();
        if (allCities != null) {
            for (City city : allCities) {
                // A name match uses the raw text; other cities fall back to a pattern over their
                // pinyin.
                if (city.getName().contains(filter)) {
                    matchedCities.add(city);
                } else {
                    // Fuzzy match: the typed characters in order, anything in between
                    String temp = "\\w*";
                    // Example: "bj" builds a pattern like \w*b\w*j\w*, which matches "beijing".
                    // Each character is quoted so symbols count literally, and matches needs the
                    // whole pinyin to fit, so a space in it blocks a match.
                    for (int i = 0; i < filter.length(); i++) {
                        temp += Pattern.quote(String.valueOf(filter.charAt(i))) + "\\w*";
                    }
                    if (city.getPinyin().toLowerCase().matches(temp)) {
                        matchedCities.add(city);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    List<City> matchedCities = new ArrayList<City>();

    EditText searchEdit;

    Handler handler = new CityFilterHandler(this);

    BaseAdapter adapter = new CityListAdapter(this);

    private List<City> allCities;

}
