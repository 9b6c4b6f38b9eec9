/*
 * Shows live tracking of a bus on the current line: a text panel (target station, stations left,
 * remaining distance and time, speed) plus a line graph. onCreate registers the activity as an
 * announce listener and reads the current line and the targets list. Index 0 of that list is the
 * start station and index 1 the end station, with -1 when missing. It then sets up the graph and
 * starts announcements; onDestroy stops them and unregisters. Each announcement fills the panel
 * from the first BusInfo and passes the whole list to the graph.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusAnnounceListener;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.views.BusLineGraphView;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.TileAxis;
import com.syvezo.common.views.ZoomView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 显示线路图Activity
 *
 */
public class BusTrackActivity extends Activity implements BusAnnounceListener {

    private BusLine busLine;
    private BusDataManager busManager;

    /**
     * "#.0" gives exactly one decimal and no leading zero below 1; for example 0.5 formats as ".5"
     * and 2.34 as "2.3".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("#.0");

    private View trackInfoPanel;
    private TextView targetStationText;
    private TextView leftStationText;
    private TextView leftTimeText;
    private TextView leftDistanceText;
    private TextView speedText;

    private BusLineGraphView lineGraphView;

    /**
     * -1 means no station chosen; it stays -1 when the targets list is shorter than needed.
     */
    private int startStationIndex = -1;
    private int endStationIndex = -1;

    public void updateBusInfo(BusInfo busInfo) {
        String target = "";
        if (busInfo.getTarget() != null) {
            // getTarget is used as an index into the line's station list.
            BusStation targetStation = busLine.getStations().get(busInfo.getTarget());
            target = targetStation.getStationName();
        } else {// 下车站缺失时，当做终点站
            // With no target, the last station of the list is shown with a fixed suffix appended
            // to its name.
            int size = busLine.getStations().size();
            BusStation lastStation = busLine.getStations().get(size - 1);
            target = lastStation.getStationName() + "(\u7ec8\u70b9\u7ad9)";
        }
        targetStationText.setText(target);
        String leftStation = busInfo.getLeftStation() + "\u7ad9";
        leftStationText.setText(leftStation);

        if (busInfo.getLeftDistance() != null) {
            String leftDistance = "";
            // Values above 1000 are divided by 1000 and shown with one decimal and one unit
            // suffix, e.g. 2345 becomes "2.3". Values of 1000 or less are shown unscaled with a
            // different suffix.
            if (busInfo.getLeftDistance() > 1000) {
                Float distance = busInfo.getLeftDistance() / 1000f;
                leftDistance = distanceFormat.format(distance) + "\u516c\u91cc";
            } else {
                leftDistance = busInfo.getLeftDistance() + "\u7c73";
            }
            leftDistanceText.setText(leftDistance);
        }

        if (busInfo.getLeftTime() != null) {
            Integer leftTime = busInfo.getLeftTime();
            String timeText = "";
            // Splits seconds into minutes plus leftover seconds. 135 gives 2 minutes and 15
            // seconds. 120 gives only 2 minutes because a zero remainder is dropped. 45 gives 45
            // seconds alone.
            if (leftTime >= 60) {
                String minuteText = Integer.valueOf(leftTime / 60).toString();
                timeText += minuteText + "\u5206\u949f";
                if (leftTime % 60 > 0) {
                    int second = leftTime % 60;
                    timeText += second + "\u79d2";
                }
            } else {
                timeText = leftTime.toString() + "\u79d2";
            }
            leftTimeText.setText(timeText);
        }

        // A negative velocity state wins over the speed value and shows the low-speed text.
        // Otherwise a positive velocity times 3.6 converts m/s to km/h, e.g. 5 gives "18.0 km/h".
        // Zero or negative velocity shows the stopped text.
        if (busInfo.getVelocityState() < 0) {
            speedText.setText(getString(R.string.bus_low_speed));
        } else if (busInfo.getVelocity() > 0) {
            String speed = distanceFormat.format(busInfo.getVelocity() * 3.6) + " km/h";
            speedText.setText(speed);
        } else {
            speedText.setText(getString(R.string.bus_run_stop));
        }
    }

    @Override
    public void onAnnounceInfo(List<BusInfo> busInfo) {
        // The panel uses only the first BusInfo, so the list must be non-empty or get(0) throws.
        updateBusInfo(busInfo.get(0));
        lineGraphView.updateBusInfos(busInfo);
    }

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
        setContentView(R.layout.activity_bus_track);
        busManager = BusDataManager.getInstance();
        busManager.addAnnounceListener(this);
        busLine = busManager.getCurrentLine();

        // Filled by callers such as BusStoreFragment in boarding-then-alighting order.
        List<Integer> stationIndexes = busManager.getTargets();
        if (stationIndexes.size() > 0) {
            startStationIndex = stationIndexes.get(0);
        }
        if (stationIndexes.size() > 1) {
            endStationIndex = stationIndexes.get(1);
        }
        trackInfoPanel = findViewById(R.id.bus_track_info_pannel);
        targetStationText = (TextView) findViewById(R.id.bus_target_station);
        leftStationText = (TextView) findViewById(R.id.bus_left_station);
        leftDistanceText = (TextView) findViewById(R.id.bus_left_distance);
        leftTimeText = (TextView) findViewById(R.id.bus_left_time);
        speedText = (TextView) findViewById(R.id.bus_speed);

        lineGraphView = (BusLineGraphView) findViewById(R.id.bus_line_graph);

        lineGraphView.setBusLine(busManager.getCurrentLine(), startStationIndex, endStationIndex);

        // 缩放控件
        ZoomView zoom = (ZoomView) findViewById(R.id.zoom_view);

        // Started last because announcement callbacks write into the views and graph set up above.
        busManager.startAnnounce();

    }

    @Override
    protected void onDestroy() {
        // Stops the announcements before unregistering this listener.
        busManager.stopAnnounce();
        busManager.removeAnnounceListener(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change; by the time the window gains focus the panel has been laid
        // out, so its size is known.
        CommonUtils.tileBackground(this, trackInfoPanel,
                R.drawable.stationlist_infobg,
                TileAxis.X);
    }

    /**
     * The map screen reads the same current line and targets from BusDataManager.
     */
    public void toBusTrackMap(View view) {
        startActivity(new Intent(this, BusTrackMapActivity.class));
    }
}
