/*
 * Station search screen. A SearchTextWatcher is registered on the edit field, and SearchHandler,
 * on message 1, reads the current text and calls search. StationSearchCallback fills the shared
 * stations list, which StationAdapter draws. Tapping a row returns that station as the "station"
 * extra with RESULT_OK and closes the screen.
 */
package com.syvezo.coach;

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

import java.util.ArrayList;
import java.util.List;

public class CoachStationInputActivity extends Activity implements AdapterView.OnItemClickListener {

	ProgressBar progressBar;
    EditText searchEdit;
    /**
     * Shared with StationAdapter for drawing rows and with StationSearchCallback, which replaces
     * its contents after a successful search.
     */
    List<CoachStation> stations = new ArrayList<CoachStation>();
    Handler handler = new SearchHandler(this);
    BaseAdapter adapter = new StationAdapter(this);
    
    /**
     * Shows the spinner; StationSearchCallback hides it on success or on failure.
     */
    final void search(String q) {
    	progressBar.setVisibility(View.VISIBLE);
		CoachApi.fetchStations(q, new StationSearchCallback(this));
    }

    public void back(View v) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);
        progressBar = (ProgressBar) this.findViewById(R.id.progress);
        this.findViewById(R.id.search_map_btn).setVisibility(View.GONE);
        searchEdit = (EditText) this.findViewById(R.id.search_edit);
        // The tag "start" or "end" from CoachQueryActivity picks the hint, ignoring case; any
        // other value leaves the hint from the layout.
        String tag = this.getIntent().getStringExtra("tag");
        if ("start".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_coach_start);
        } else if ("end".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_coach_end);
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        ListView listView = (ListView) this.findViewById(R.id.result_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row position indexes stations directly because the list has no header views.
        CoachStation station = stations.get(position);

        Intent intent = new Intent();
        intent.putExtra("station", station);
        setResult(RESULT_OK, intent);
        finish();

    }

}
