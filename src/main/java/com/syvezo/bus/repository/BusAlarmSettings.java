/*
 * Process-wide singleton holding the bus refresh and arrival-alarm settings. It loads every value
 * from SettingsStore once at construction and writes a value back only when its setter receives a
 * different one. A poller hands it the target stations through setTargets, then feeds each fetched
 * bus to notifyIfReached. That method compares the bus against the threshold picked by mode; on a
 * match it calls the single registered BusAlarmListener and drops the target, so each target
 * alarms once. getRefreshIntervalMillis turns the stored refresh mode into the polling delay.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages settings for bus arrival information refresh & alarm.
 */
public class BusAlarmSettings {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BusAlarmSettings instance;

    /**
     * Station indexes still waiting for an alarm. Entries are removed as they fire, and the list
     * stays empty while mode is 0.
     */
    private List<Integer> targets = new ArrayList<Integer>();
    private int refreshMode, stationThreshold, distanceThreshold, timeThreshold;
    /**
     * 0 turns alarms off; 1, 2 and 3 select the distance, time or station threshold in
     * notifyIfReached.
     */
    private int mode;

    private boolean vibrateEnabled, speakEnabled;

    /**
     * Only one listener is held, so a later setAlarmListener call replaces the earlier one.
     */
    private BusAlarmListener alarmListener;
    private SettingsStore preferences;

    private BusAlarmSettings() {
        preferences = SettingsStore.getInstance();
        mode = preferences.getBusNotifyType();
        stationThreshold = preferences.getBusNotifyStation();
        distanceThreshold = preferences.getBusNotifyDistance();
        timeThreshold = preferences.getBusNotifyTime();
        vibrateEnabled = preferences.getVibrate();
        speakEnabled = preferences.getVoicePlay();
        refreshMode = preferences.getBusRefreshRate();
    }

    public static BusAlarmSettings getInstance() {
        if (instance == null) {
            instance = new BusAlarmSettings();
        }
        return instance;
    }

    /**
     * Sets arrival notification mode.
     */
    public void setMode(int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            preferences.setBusNotifyType(mode);
        }
    }

    public void setAlarmListener(BusAlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    /**
     * Calls the alarm listener once the bus is within the threshold of the
     * current mode for one of the targets, then drops that target.
     *
     * @param bus
     *            bus to check.
     */
    public void notifyIfReached(BusInfo bus) {
        // Returns early when alarms are off, when the bus has no target, or when that target has
        // already fired or was never registered.
        if (mode == 0 || bus.getTarget() == null || !targets.contains(bus.getTarget())) {
            return;
        }

        Boolean approached = false;
        // 1: distance in meters, 2: time in minutes, 3: stations left
        switch (mode) {
            case 1:
                if (bus.getLeftDistance() != null && bus.getLeftDistance() <= distanceThreshold) {
                    approached = true;
                }
                break;
            case 2:
                // The threshold is in minutes and is multiplied by 60 before comparing, so
                // leftTime is in seconds. A 3-minute threshold fires at 180 or less.
                if (bus.getLeftTime() != null && bus.getLeftTime() <= timeThreshold * 60) {
                    approached = true;
                }
                break;
            case 3:
                // Example: with a threshold of 2, a bus 2 stations away fires and one 3 stations
                // away does not.
                if (bus.getLeftStation() <= stationThreshold) {
                    approached = true;
                }
                break;
        }

        if (approached) {
            if (alarmListener != null) {
                alarmListener.onAlarm(bus);
            }

            // Removing by the Integer object removes the value, not an index. Once it is gone,
            // later buses with the same target return early above.
            targets.remove(bus.getTarget());
        }
    }

    /**
     * The incoming entries are copied, not kept, and are dropped when mode is 0. setMode does not
     * refill the list, so targets must be set again after alarms are turned on.
     */
    public void setTargets(List<Integer> targets) {
        this.targets.clear();
        if (mode != 0) {
            this.targets.addAll(targets);
        }
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        if (this.vibrateEnabled != vibrateEnabled) {
            this.vibrateEnabled = vibrateEnabled;
            preferences.setVibrate(this.vibrateEnabled);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setStationThreshold(int stationThreshold) {
        if (stationThreshold != this.stationThreshold) {
            this.stationThreshold = stationThreshold;
            preferences.setBusNotifyStation(this.stationThreshold);
        }
    }

    public void setSpeakEnabled(boolean speakEnabled) {
        if (this.speakEnabled != speakEnabled) {
            this.speakEnabled = speakEnabled;
            preferences.setVoicePlay(this.speakEnabled);
        }
    }

    public int getStationThreshold() {
        return stationThreshold;
    }

    public void setDistanceThreshold(int distanceThreshold) {
        if (distanceThreshold != this.distanceThreshold) {
            this.distanceThreshold = distanceThreshold;
            preferences.setBusNotifyDistance(this.distanceThreshold);
        }
    }

    public int getDistanceThreshold() {
        return distanceThreshold;
    }

    public void setTimeThreshold(int timeThreshold) {
        if (timeThreshold != this.timeThreshold) {
            this.timeThreshold = timeThreshold;
            preferences.setBusNotifyTime(this.timeThreshold);
        }
    }

    public int getTimeThreshold() {
        return timeThreshold;
    }

    public void setRefreshMode(int mode) {
        if (refreshMode != mode) {
            this.refreshMode = mode;
            preferences.setBusRefreshRate(this.refreshMode);
        }
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public boolean isSpeakEnabled() {
        return speakEnabled;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    /**
     * Gets refresh interval in milliseconds.
     */
    public long getRefreshIntervalMillis() {
        // Refresh mode 0 gives 10 s, 2 gives 20 s, and 1 or any other value falls back to 15 s.
        long result = 15000;
        switch (refreshMode) {
            case 0:
                result = 10000;
                break;
            case 2:
                result = 20000;
                break;
            default:
                break;
        }

        return result;
    }
}
