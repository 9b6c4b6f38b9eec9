/*
 * Shows a row of image dots, one per page, where the current page's dot shows the selected image
 * and the others show the unselected one. initIndicators must run first, since it rebuilds the
 * children, while setCurrentPage only swaps images on existing children and ignores pages outside
 * 0 to pageCount - 1.
 */
package com.syvezo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {
    /**
     * This is kept across initIndicators, so a rebuilt row highlights the same index; if that
     * index is beyond the new count, no dot is selected.
     */
    private int currentPage;

    private int pageCount;

    private int selectedResId;

    private int unselectedResId;

    private Context context;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCurrentPage(int page) {
        if (page < 0 || page >= pageCount) {
            return;
        }
        ImageView view = (ImageView) this.getChildAt(page);
        view.setImageResource(selectedResId);
        // The bound check covers an index left from a longer row, for which getChildAt would
        // return null.
        if (page != currentPage && currentPage < this.getChildCount()) {
            view = (ImageView) this.getChildAt(currentPage);
            view.setImageResource(unselectedResId);
        }
        currentPage = page;
    }

    public void initIndicators(int pageCount, int selectedResId,
            int unselectedResId) {
        this.pageCount = pageCount;
        this.selectedResId = selectedResId;
        this.unselectedResId = unselectedResId;
        this.removeAllViews();
        for (int i = 0; i < this.pageCount; i++) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            // The padding values are in pixels.
            view.setPadding(5, 0, 5, 0);
            if (i == currentPage) {
                view.setImageResource(this.selectedResId);
            } else {
                view.setImageResource(this.unselectedResId);
            }
            this.addView(view);
        }
    }
}
