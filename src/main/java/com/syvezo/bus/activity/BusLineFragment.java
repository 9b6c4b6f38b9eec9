/*
 * Shows the user's bus line history as a list and opens the search and detail screens from it. The
 * history comes from the shared BusDataManager and is copied into one list that the adapter
 * displays. A footer row acts as the "clear history" entry. It is attached only while there is
 * history to clear. Results from the two launched screens decide when the list is reloaded.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusLineAdapter;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;

import java.util.ArrayList;
import java.util.List;

public class BusLineFragment extends Fragment implements OnClickListener, OnItemClickListener {

    private EditText searchEdit;
    /**
     * The same list instance is handed to BusLineAdapter, so every refresh here clears and refills
     * it in place instead of assigning a new list.
     */
    private List<BusLine> lines = new ArrayList<BusLine>();
    private BusLineAdapter historyAdapter;
    private ListView historyList;
    private View footerView;
    private BusDataManager busLineManager;

    /**
     * Clears the stored history first and then the in-memory copy, so the adapter and the manager
     * agree on an empty list; the footer is then detached.
     */
    private void clearHistory() {
        busLineManager.clearLineHistory();
        lines.clear();
        historyAdapter.notifyDataSetChanged();
        hideFooter();
    }

    /**
     * Rebuilds the list from the manager's current history and re-attaches the footer.
     */
    private void reloadHistory() {
        lines.clear();
        lines.addAll(busLineManager.getLineHistory());
        historyAdapter.notifyDataSetChanged();
        showFooter();
    }

    private void showFooter() {
        // Guarded by the footer count so the footer is attached at most once, even when
        // reloadHistory runs repeatedly.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 (search) reloads only on RESULT_OK, while request code 1 (detail) reloads
        // on any result, because opening a line already recorded it in history.
        if (resultCode == Activity.RESULT_OK || requestCode > 0) {
            reloadHistory();
        }
    }

    @Override
    public void onClick(View v) {
        // Request code 0 marks a return from the search screen in onActivityResult.
        startActivityForResult(new Intent(getActivity(), BusLineSearchActivity.class), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_line_fragment, container, false);

        busLineManager = BusDataManager.getInstance();
        lines.clear();
        lines.addAll(busLineManager.getLineHistory());

        view.findViewById(R.id.search_map_btn).setVisibility(View.GONE);

        searchEdit = (EditText) view.findViewById(R.id.search_edit);
        searchEdit.setHint(R.string.prompt_bus_line);
        // Not focusable, so a tap fires onClick and opens the search screen instead of the
        // keyboard.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(this);

        footerView = inflater.inflate(R.layout.search_record_clear, null);

        historyList = (ListView) view.findViewById(R.id.bus_line_history_list);
        // The footer is attached before setAdapter, as older ListView versions require, and is
        // then detached again when there is no history.
        historyList.addFooterView(footerView);
        historyAdapter = new BusLineAdapter(getActivity(), lines);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        if (lines.size() <= 0) {
            hideFooter();
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击列表尾部的清除项
        if (position >= lines.size()) {
            clearHistory();
            return;
        }
        BusLine line = lines.get(position);
        // Records the line, makes it the current line and resets bus info before launching; the
        // detail screen reads that shared state, and request code 1 triggers a reload on return.
        busLineManager.recordLine(line);
        busLineManager.setCurrentLine(line);
        busLineManager.resetBusInfo();
        startActivityForResult(new Intent(getActivity(), BusLineDetailActivity.class), 1);
    }
}
