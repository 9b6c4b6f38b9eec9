/*
 * A RadioGroup that styles its children as joined segments once XML inflation finishes. The first
 * child gets a left-end background, the last a right-end one and any in between a middle one,
 * while a lone child gets a standalone button background. Children added later in code are not
 * restyled.
 */
package com.syvezo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.syvezo.common.R;

public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With two children only the left and right backgrounds are used; with none, nothing changes.
     */
    private void applySegmentBackgrounds() {
        int count = super.getChildCount();
        if (count > 1) {
            super.getChildAt(0).setBackgroundResource(
                    R.drawable.segment_radio_left);
            for (int i = 1; i < count - 1; i++) {
                super.getChildAt(i).setBackgroundResource(
                        R.drawable.segment_radio_middle);
            }
            super.getChildAt(count - 1).setBackgroundResource(
                    R.drawable.segment_radio_right);
        } else if (count == 1) {
            super.getChildAt(0).setBackgroundResource(
                    R.drawable.segment_button);
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applySegmentBackgrounds();
    }
}
