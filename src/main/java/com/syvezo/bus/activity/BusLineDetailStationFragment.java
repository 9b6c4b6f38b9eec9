/*
 * Shows a bus line's stations as a list, with the line's range, operating time and price above it,
 * and marks the boarding and alighting stations. The selection lives in the data manager's shared
 * target list; this fragment copies its first two entries into startIndex and endIndex, which
 * StationListAdapter reads when drawing rows. Live bus positions arrive through onBusInfoChanged
 * and are tallied into stationCounts, which the adapter also reads. Listeners registered in the
 * constructor are removed in onDestroy.
 */
package com.syvezo.bus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.BusInfoListener;
import com.syvezo.bus.repository.TargetListCallback;
import com.syvezo.common.utils.RegionManager;

import java.util.List;

public class BusLineDetailStationFragment extends Fragment implements OnItemClickListener, TargetListCallback, BusInfoListener, BusUpdateListener {
    int startIndex = -1;
    int endIndex = -1;
    /**
     * Number of buses per station index, keyed by each bus's reported position; an index with no
     * bus is absent and reads as 0.
     */
    SparseIntArray stationCounts = new SparseIntArray();
    private BaseAdapter stationAdapter = new StationListAdapter(this);
    RegionManager cityConfig = RegionManager.getInstance();
    private BusDataManager busManager = BusDataManager.getInstance();
    BusLine busLine;

    public BusLineDetailStationFragment() {
        busManager.addListener((TargetListCallback) this);
        busManager.addListener((BusInfoListener) this);
        busLine = busManager.getCurrentLine();

        List<Integer> targets = busManager.getTargets();
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }

        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
    }

    @Override
    public void refresh() {
        // Reloads the current line as well as the selection, unlike onTargetsReady, so the header
        // is redrawn too.
        busLine = busManager.getCurrentLine();
        startIndex = -1;
        endIndex = -1;
        List<Integer> targets = busManager.getTargets();
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }
        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
        stationAdapter.notifyDataSetChanged();
        // getView() is null before onCreateView has run; the header is drawn there in that case.
        if (getView() != null) {
            showHeader(getView());
        }
    }

    @Override
    public void onBusInfoChanged(List<BusInfo> busInfo) {
        // Counts are rebuilt from scratch on every update. Example: two buses at position 4 and
        // one at 7 give {4:2, 7:1}. A missing key reads as 0, so the first bus at a station stores
        // 1.
        stationCounts.clear();
        for (BusInfo bi : busInfo) {
            int lastStation = (int) bi.getPositionNum();
            int count = stationCounts.get(lastStation);
            stationCounts.put(lastStation, count + 1);
        }

        stationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTargetsReady(List<Integer> targets) {
        startIndex = -1;
        endIndex = -1;
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }

        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
        stationAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_line_detail_station, container, false);
        showHeader(view);
        LayoutInflater inflater2 = LayoutInflater.from(getActivity());
        View footer = inflater2.inflate(R.layout.bus_line_error, null);
        Button btn = (Button) footer.findViewById(R.id.bus_line_error_btn);
        btn.setOnClickListener(new ComplaintClickListener(this));
        ListView stationList = (ListView) view.findViewById(R.id.bus_line_detail_station_list);
        // Added with isSelectable false so onItemClick never reports the complaint footer as a
        // station. It is added before setAdapter, which older ListView versions require for
        // footers.
        stationList.addFooterView(footer, null, false);
        stationList.setAdapter(stationAdapter);
        stationList.setOnItemClickListener(this);

        return view;
    }

    /** Shows the range, time and price of the line now shown. */
    private void showHeader(View view) {
        TextView opRange = (TextView) view.findViewById(R.id.bus_operation_range);
        opRange.setText(String.format(getString(R.string.bus_operation_range), busLine.getStartStationName(), busLine.getEndStationName()));

        TextView opTime = (TextView) view.findViewById(R.id.bus_operation_time);
        opTime.setText(String.format(getString(R.string.bus_operation_time), busLine.getOperationTime() == null ? "" : busLine.getOperationTime()));

        TextView ticketPrice = (TextView) view.findViewById(R.id.bus_ticket_price);
        ticketPrice.setText(String.format(getString(R.string.bus_ticket_price), busLine.getTicketPrice() == null ? "" : busLine.getTicketPrice()));
    }

    @Override
    public void onDestroy() {
        busManager.removeListener((TargetListCallback) this);
        busManager.removeListener((BusInfoListener) this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // First tap picks the boarding station, a later one the alighting station; tapping a selected station deselects it
        List<Integer> targets = busManager.getTargets();
        // Example with start 3 and no end: tapping 1 makes 1 the start, tapping 5 adds it as the
        // end, and tapping 3 clears both. With both set, tapping the end drops only the end,
        // tapping the start clears both, and any other station becomes the sole new start.
        if (startIndex < 0) {
            targets.add(index);
        } else if (endIndex < 0) {
            if (index < startIndex) {
                targets.set(0, index);
            } else if (index > startIndex) {
                targets.add(index);
            } else {
                targets.clear();
            }
        } else {
            if (index == endIndex) {
                targets.remove(1);
            } else if (index == startIndex) {
                targets.clear();
            } else {
                targets.clear();
                targets.add(index);
            }
        }

        // The shared list is edited in place and the fields here stay unchanged. startIndex and
        // endIndex are reassigned from that list only in the constructor, refresh and
        // onTargetsReady.
        busManager.notifyTargetsChanged();
    }
}
