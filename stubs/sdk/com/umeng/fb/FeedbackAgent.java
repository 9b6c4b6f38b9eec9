/* Stand-in for the feedback SDK's FeedbackAgent: sync() has no server to fetch replies from and does nothing. */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }
}
