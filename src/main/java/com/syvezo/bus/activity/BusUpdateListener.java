/*
 * Single refresh callback; BusLineDetailFragment implements it to reload its line data.
 */
package com.syvezo.bus.activity;

public interface BusUpdateListener {
    void refresh();
}
