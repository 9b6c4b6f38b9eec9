/* Stand-in for the quick-action popup library's QuickAction: a PopupWindow listing its ActionItems as a row or column
   (LinearLayout orientation); clicking an item dismisses the popup and calls the listener with (popup, position, actionId). */
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction extends PopupWindow {

    private final Context context;
    private final LinearLayout track;
    private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
    private OnActionItemClickListener itemClickListener;

    /** orientation is LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1). */
    public QuickAction(Context context, int orientation) {
        super(context);
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        setContentView(track);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem item) {
        final int pos = actionItems.size();
        final int actionId = item.actionId;
        actionItems.add(item);

        TextView view = new TextView(context);
        view.setText(item.title);
        if (item.hasTitleColor) {
            view.setTextColor(item.titleColor);
        }
        if (item.titleSize > 0) {
            view.setTextSize(item.titleSizeUnit, item.titleSize);
        }
        if (item.iconResource != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(item.iconResource, 0, 0, 0);
        }
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener; the library calls the listener first and
                // dismisses only when the item is not sticky.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(QuickAction.this, pos, actionId);
                }
            }
        });
        track.addView(view);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Shows the popup below the anchor view. */
    public void show(View anchor) {
        if (!isShowing()) {
            // Always drops below the anchor; the library places the popup above it instead when
            // there is more room there.
            showAsDropDown(anchor);
        }
    }

    /**
     * Shows the popup below the given rectangle: in the anchor's own coordinates when rectInAnchor is true,
     * otherwise in screen coordinates.
     */
    public void show(View anchor, Rect rect, boolean rectInAnchor) {
        int x = rect.left;
        int y = rect.bottom;
        if (rectInAnchor) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            x += location[0];
            y += location[1];
        }
        if (isShowing()) {
            update(x, y, -1, -1);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }
}
