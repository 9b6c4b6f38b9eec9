/*
 * Animation listener for TaxiTrackActivity's order-info panel. When an animation ends, it flips a
 * Boolean stored in the button's tag and sets the button text and panel visibility to match.
 */
package com.syvezo.taxi.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.syvezo.taxi.R;

class PanelAnimationListener implements Animation.AnimationListener {

    private final Button button;

    final TaxiTrackActivity activity;

    PanelAnimationListener(TaxiTrackActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The tag must already hold a Boolean, or unboxing throws. A tag of true shows the panel
        // and stores false; a tag of false hides it and stores true.
        boolean isExpanded = (Boolean) button.getTag();
        if (isExpanded) {
            button.setTag(false);
            button.setText(R.string.map_pack);
            activity.orderInfoView.setVisibility(View.VISIBLE);
        } else {
            button.setTag(true);
            button.setText(R.string.map_expand);
            activity.orderInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
