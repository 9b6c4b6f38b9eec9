/* Stand-in for the wheel widget library's WheelView: a vertical column showing the current item of its adapter in the
   middle with its neighbours above and below (wrapping round when cyclic). Dragging up or down, or scroll(n), spins it
   (scroll listeners hear start and finish); every change of the current item is reported to the changed listeners. */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final int touchSlop;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = itemsCount();
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Number of rows shown (odd, so that the current item is in the middle). */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Makes index the current item; a cyclic wheel wraps an index out of range, any other wheel ignores it. */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>(changingListeners);
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Spins the wheel by the given number of items as a user would: scrolling starts, the item changes, scrolling finishes. */
    public void scroll(int itemsToScroll) {
        notifyScrollingStarted();
        moveBy(itemsToScroll);
        notifyScrollingFinished();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolling = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!scrolling && Math.abs(dy) > touchSlop) {
                    scrolling = true;
                    notifyScrollingStarted();
                }
                if (scrolling) {
                    int itemHeight = Math.max(1, getHeight() / visibleItems);
                    int steps = (int) (dy / itemHeight);
                    if (steps != 0) {
                        // Dragging up brings the following items to the middle.
                        moveBy(-steps);
                        lastY += steps * itemHeight;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    notifyScrollingFinished();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveBy(int items) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int target = currentItem + items;
        if (!cyclic) {
            target = Math.max(0, Math.min(count - 1, target));
        }
        setCurrentItem(target);
    }

    private void notifyScrollingStarted() {
        List<OnWheelScrollListener> listeners = new ArrayList<OnWheelScrollListener>(scrollingListeners);
        for (OnWheelScrollListener listener : listeners) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        List<OnWheelScrollListener> listeners = new ArrayList<OnWheelScrollListener>(scrollingListeners);
        for (OnWheelScrollListener listener : listeners) {
            listener.onScrollingFinished(this);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Rebuilds the rows: the current item in the middle, its neighbours around it, blank rows past the ends. */
    private void rebuild() {
        removeAllViews();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            boolean blank = false;
            if (index < 0 || index >= count) {
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else {
                    // A copy of the current row keeps the height; it is hidden.
                    index = currentItem;
                    blank = true;
                }
            }
            View row = viewAdapter.getItem(index, null, this);
            if (row == null) {
                continue;
            }
            if (blank) {
                row.setVisibility(View.INVISIBLE);
            } else if (offset != 0) {
                row.setAlpha(0.4f);
            }
            addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
