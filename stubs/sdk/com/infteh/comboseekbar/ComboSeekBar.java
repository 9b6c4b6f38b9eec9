/* Stand-in for the combo seek bar library's ComboSeekBar: a SeekBar with one step per label, the labels drawn under the
   track. setSelection(i) moves the thumb quietly; a user's choice (releasing the thumb, or selectItem(i)) calls the
   AdapterView.OnItemClickListener with (null, this bar, i, i). */
package com.infteh.comboseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class ComboSeekBar extends SeekBar {

    private final List<String> labels = new ArrayList<String>();
    private final Paint labelPaint;
    private final int labelSpace;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ComboSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        labelSpace = (int) Math.ceil(labelPaint.getFontSpacing()) + 4;
        // The labels go in extra bottom padding, under the track.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + labelSpace);
        setMax(0);
        setOnSeekBarChangeListener(new ReleaseListener());
    }

    /** One step per label, in order. */
    public void setAdapter(List<String> items) {
        labels.clear();
        if (items != null) {
            labels.addAll(items);
        }
        setMax(Math.max(0, labels.size() - 1));
        requestLayout();
        invalidate();
    }

    /** Moves the thumb to the given label without calling the listener. */
    public void setSelection(int index) {
        if (index >= 0 && index < labels.size()) {
            setProgress(index);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Chooses the given label as a user would: moves the thumb there and calls the listener. */
    public void selectItem(int index) {
        if (index < 0 || index >= labels.size()) {
            return;
        }
        setProgress(index);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, this, index, index);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = labels.size();
        if (count == 0) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float y = getHeight() - getPaddingBottom() + labelSpace - labelPaint.descent();
        for (int i = 0; i < count; i++) {
            float x = count == 1 ? left + width / 2f : left + width * i / (float) (count - 1);
            canvas.drawText(labels.get(i), x, y, labelPaint);
        }
    }

    private class ReleaseListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            selectItem(getProgress());
        }
    }
}
