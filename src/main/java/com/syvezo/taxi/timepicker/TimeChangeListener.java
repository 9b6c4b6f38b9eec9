package com.syvezo.taxi.timepicker;

/**
 * Receives chosen times that are not in the past.
 */
public interface TimeChangeListener {
    /**
     * 时间发生变化时触发
     *
     * @param time 时间
     */
    void onTimeChanged(long time);
}
