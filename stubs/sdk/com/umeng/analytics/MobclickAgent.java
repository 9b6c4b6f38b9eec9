/* Stand-in for the analytics SDK's MobclickAgent: accepts the page pause/resume reports and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
