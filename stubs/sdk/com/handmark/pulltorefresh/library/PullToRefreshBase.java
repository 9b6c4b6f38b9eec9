/* Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical layout around a refreshable view. Dragging down
   while the view is at its top (or calling pull()) enters the refreshing state and calls the OnRefreshListener;
   onRefreshComplete() leaves it. A header label shows the state and the last-updated text. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /** Row shown at the top of the content while pulling or refreshing. */
    final FrameLayout headerLayout;
    private final TextView headerLabel;
    private final int touchSlop;
    private final int pullThreshold;

    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerLayout = new FrameLayout(context);
        headerLabel = new TextView(context);
        headerLabel.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        headerLabel.setPadding(pad, pad, pad, pad);
        headerLabel.setVisibility(View.GONE);
        headerLayout.addView(headerLabel, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Makes the wrapped view; it can place headerLayout where the pull label belongs. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view is scrolled to its top, so that a downward drag is a pull. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state without calling the listener (the caller loads by itself). */
    public final void setRefreshing() {
        refreshing = true;
        showLabel(null);
    }

    /** Ends the refreshing state. */
    public final void onRefreshComplete() {
        refreshing = false;
        showLabel(null);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        showLabel(null);
    }

    /** Does what a completed pull gesture does: enters the refreshing state and calls the listener. Ignored while refreshing. */
    public final void pull() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showLabel(null);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && isReadyForPull() && event.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showLabel(distance > pullThreshold ? "松开刷新" : "下拉刷新");
                break;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (distance > pullThreshold) {
                    pull();
                } else {
                    showLabel(null);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                showLabel(null);
                break;
            default:
                break;
        }
        return true;
    }

    /** Shows the given pull hint, or the current state when hint is null. */
    private void showLabel(CharSequence hint) {
        CharSequence text = hint;
        if (text == null && refreshing) {
            text = "正在刷新…";
        }
        if (text == null) {
            headerLabel.setVisibility(View.GONE);
            return;
        }
        if (lastUpdatedLabel != null) {
            text = text + "\n" + lastUpdatedLabel;
        }
        headerLabel.setText(text);
        headerLabel.setVisibility(View.VISIBLE);
    }
}
