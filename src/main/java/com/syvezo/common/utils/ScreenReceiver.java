/*
 * Receives the screen broadcasts that ScreenObserver registers and forwards them to its listeners.
 */
package com.syvezo.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than screen on and screen off fail both tests and are ignored.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            for (ScreenListener cb : ScreenObserver.listeners) {
                cb.onScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            for (ScreenListener cb : ScreenObserver.listeners) {
                cb.onScreenOff();
            }
        }
    }
}
