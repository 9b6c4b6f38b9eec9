/*
 * Callback fired once when a watched bus comes within the alarm threshold.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusInfo;

public interface BusAlarmListener {
    void onAlarm(BusInfo info);
}
