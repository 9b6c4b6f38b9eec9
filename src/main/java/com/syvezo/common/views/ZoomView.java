/*
 * Scales its children with a pinch gesture. A ScaleGestureDetector sees the touches, and its scale
 * factor multiplies the current scale. setScale clamps the result and applies it to each child
 * around its top-left corner.
 */
package com.syvezo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose content the user zooms with two fingers, between its natural size and three times
 * that; taps still reach the content.
 */
public class ZoomView extends FrameLayout {

    private static final float MAX_SCALE = 3f;

    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Factors compound: at scale 2, a factor of 1.2 gives 2.4, and a further 1.5 gives
                // 3.6, which is clamped to 3.
                setScale(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        // Only the children present now are scaled; a child added later keeps its own scale until
        // the next call.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A pivot at 0,0 keeps each child's top-left corner fixed, so content grows to the
            // right and down.
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector also sees one-finger events, so it already has the first finger's down when
        // a second finger lands.
        detector.onTouchEvent(event);
        // Two fingers zoom; one finger goes on to the content.
        return event.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here once it has been intercepted.
        return true;
    }
}
