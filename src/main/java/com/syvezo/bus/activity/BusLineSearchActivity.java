/*
 * Lets the user search bus lines by typed or spoken text and open one of the results. Text edits
 * go to a watcher built with this activity. Results are written into the shared lines list that
 * the adapter shows. Tapping a result shows a blocking progress dialog while the full line is
 * fetched by id through BusLineSearchCallback.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusLineAdapter;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.views.VoiceInputButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BusLineSearchActivity extends Activity implements OnItemClickListener {

    BusDataManager busLineManager;
    ProgressDialog progressDialog;

    EditText searchEdit;

    ProgressBar progressBar;

    private ListView resultList;

    /**
     * This list is shared with the adapter built in onCreate, so result handling must mutate this
     * instance.
     */
    List<BusLine> lines = new ArrayList<BusLine>();
    BusLineAdapter adapter;

    Handler handler = new SearchHandler2(this);

    /**
     * Asks the manager for the first block of results, passing 0 and 20 as the paging arguments;
     * results come back asynchronously through PagedSearchCallback.
     */
    final void search(String key) {
        try {
            busLineManager.searchBusLines(key, 0, 20, new PagedSearchCallback(this));
        } catch (UnsupportedEncodingException e) {
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);

        busLineManager = BusDataManager.getInstance();

        progressBar = (ProgressBar) findViewById(R.id.progress);

        findViewById(R.id.search_map_btn).setVisibility(View.GONE);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setHint(R.string.prompt_bus_line);

        searchEdit.addTextChangedListener(new SearchTextWatcher2(this));

        VoiceInputButton voiceButton = (VoiceInputButton) findViewById(R.id.voice_mic_btn);
        // The voice button writes its recognized text into the search field, so spoken input goes
        // through the same text watcher as typing.
        voiceButton.setEditView(searchEdit);
        voiceButton.setVisibility(View.VISIBLE);

        resultList = (ListView) findViewById(R.id.result_list);
        adapter = new BusLineAdapter(this, lines);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusLine line = lines.get(position);
        // The dialog is non-cancelable and kept in a package-visible field so the callback
        // handling the query can dismiss it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
        // Only the id of the tapped summary line is sent; the callback receives the full line.
        busLineManager.queryBusLine(line.getId(), new BusLineSearchCallback(this));
    }
}
