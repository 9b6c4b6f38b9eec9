/*
 * Callbacks that ScreenReceiver invokes when the screen turns on or off.
 */
package com.syvezo.common.utils;

public interface ScreenListener {
    void onScreenOn();
    void onScreenOff();
}
