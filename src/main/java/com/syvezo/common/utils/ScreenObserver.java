/*
 * Lets code subscribe to screen on/off events through static state. register attaches one shared
 * ScreenReceiver to a context, and on each broadcast that receiver calls every listener in the
 * static list.
 */
package com.syvezo.common.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScreenObserver {
    private static String TAG = "ScreenObserver";
    private static ScreenReceiver receiver = new ScreenReceiver();
    /**
     * Package-visible so ScreenReceiver can iterate it; a plain ArrayList, so listeners should not
     * be added or removed from inside a callback.
     */
    static List<ScreenListener> listeners = new ArrayList<ScreenListener>();
    private static Method isScreenOnMethod;

    static {
        try {
            isScreenOnMethod = PowerManager.class.getMethod("isScreenOn");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "API < 7," + e);
        }
    }

    public static void unregister(Context context) {
        // Must follow register on the same context; Android throws if the receiver is not
        // registered there.
        context.unregisterReceiver(receiver);
    }

    public static void addListener(ScreenListener listener) {
        listeners.add(listener);
    }

    public static void register(Context context) {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.SCREEN_ON");
        localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        context.registerReceiver(receiver, localIntentFilter);
    }

    public static void removeListener(ScreenListener listener) {
        listeners.remove(listener);
    }
}
