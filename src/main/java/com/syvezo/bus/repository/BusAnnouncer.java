/*
 * Polls one bus line on a main-thread Handler and turns arrivals into user alerts. start copies
 * the repository's targets into BusAlarmSettings and posts itself. Each run launches a
 * BusAnnounceFetchTask and reschedules itself after the configured interval, until stop removes
 * the pending run. The constructor makes this object the settings' alarm listener, so onAlarm
 * shows, speaks and vibrates a message about the target station. Each task reads lineId when it
 * fetches, so set it before start.
 */
package com.syvezo.bus.repository;

import android.os.Handler;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BusAnnouncer implements BusAlarmListener, Runnable {
    String lineId;
    BusDataManager repository;
    BusAlarmSettings settings;

    List<BusAnnounceListener> listeners = new ArrayList<BusAnnounceListener>();
    private Handler handler;

    private Boolean running;

    public BusAnnouncer(BusDataManager repository) {
        this.repository = repository;
        // new Handler() binds to the calling thread's Looper, so the announcer must be built on a
        // thread that has one.
        this.handler = new Handler();
        this.settings = BusAlarmSettings.getInstance();

        // Replaces any listener registered earlier, since the settings singleton keeps just one.
        this.settings.setAlarmListener(this);
        this.running = false;
    }

    public void start() {
        if (!this.running) {
            this.running = true;
            settings.setTargets(repository.getTargets());
            handler.post(this);
        }
    }

    public void addListener(BusAnnounceListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onAlarm(BusInfo bus) {
        BusLine line = repository.getCurrentLine();
        int lastIndex = line.getStations().size() - 1;

        // With no target, the message names the line's last station.
        int i = (bus.getTarget() != null) ? bus.getTarget() : lastIndex;
        String msg = "";
        // Builds the text: station name, stations left, then the distance in meters when it is
        // known.
        msg += "距离";
        msg += ((BusStation) line.getStations().get(i)).getStationName();
        msg += "还有";
        msg += bus.getLeftStation();
        msg += "站";
        if (bus.getLeftDistance() != null) {
            msg += bus.getLeftDistance();
            msg += "米";
        }

        CommonUtils.showLongToast(msg);
        if (settings.isSpeakEnabled()) {
            CommonUtils.speakText(msg);
        }
        if (settings.isVibrateEnabled()) {
            long[] vibraSetts = {1000, 1000, 1000, 1000, 1000, 1000};
            CommonUtils.vibrate(vibraSetts, false);
        }
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void stop() {
        if (this.running) {
            // Cancels only the next scheduled run; a fetch task already started still delivers its
            // results.
            this.handler.removeCallbacks(this);
            this.running = false;
        }
    }

    public void removeListener(BusAnnounceListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void run() {
        BusAnnounceFetchTask task = new BusAnnounceFetchTask(this);
        task.execute(new String[0]);
        // Rescheduling happens without waiting for the task, so a slow fetch can overlap the next
        // one.
        handler.postDelayed(this, settings.getRefreshIntervalMillis());
    }
}
