/* Stand-in for the update SDK's UmengUpdateAgent: keeps the settings it is given; an update check finds no update, so nothing is shown or downloaded. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static boolean deltaUpdate = true;
    private static boolean updateOnlyWifi = true;

    private UmengUpdateAgent() {
    }

    /**
     * Both settings are kept but never read in this stub; in the SDK they govern how the update
     * check and download run.
     */
    public static void setDeltaUpdate(boolean delta) {
        deltaUpdate = delta;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** Checks for a newer version: there never is one, so this returns without doing anything. */
    public static void update(Context context) {
    }
}
