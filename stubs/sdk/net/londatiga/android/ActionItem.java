/* Stand-in for the quick-action popup library's ActionItem: one entry of a QuickAction (id, optional icon, title and its colour and size). */
package net.londatiga.android;

import android.content.Context;

public class ActionItem {

    final Context context;
    final int actionId;
    final int iconResource;
    final String title;
    int titleColor;
    boolean hasTitleColor;
    int titleSizeUnit;
    float titleSize;

    /** iconResource 0 means no icon. */
    public ActionItem(Context context, int actionId, int iconResource, String title) {
        this.context = context;
        this.actionId = actionId;
        this.iconResource = iconResource;
        this.title = title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
        hasTitleColor = true;
    }

    /** Title text size in the given TypedValue unit (e.g. 2 = sp). */
    public void setTitleSize(int unit, float size) {
        titleSizeUnit = unit;
        titleSize = size;
    }
}
