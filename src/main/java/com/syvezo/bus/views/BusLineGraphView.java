/*
 * Renders a bus line as a vertical track with one fixed-height row per station, and puts bus cards
 * to the left of the track at fractional row positions, so a bus between two stations sits between
 * their rows. setBusLine resets the stations, clears the buses and requests layout, because the
 * measured height follows the station count; the bus setters only redraw. Drawing and hit-testing
 * both place rows through rowY and cards through cardOf, so what is drawn and what can be tapped
 * stay in step.
 */
package com.syvezo.bus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bus line from top to bottom, one row per station, with the boarding and alighting
 * stations marked and a card for each bus at its position between stations. A tap on a card or a
 * station row goes to the listeners.
 */
public class BusLineGraphView extends View {

    /**
     * Sizes in dp, scaled by the screen density where they are used: at density 2 a row is 88 px
     * and the track sits at x 180.
     */
    private static final int ROW_DP = 44;
    private static final int LINE_X_DP = 90;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<BusStation> stations = new ArrayList<BusStation>();
    /**
     * -1 means no boarding or alighting station, since no row index matches it.
     */
    private int startIndex = -1;
    private int endIndex = -1;
    private List<BusInfo> buses = new ArrayList<BusInfo>();

    private OnBusStationClickListener stationClickListener;
    private OnBusClickListener busClickListener;

    public BusLineGraphView(Context context) {
        this(context, null);
    }

    public BusLineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
    }

    public void setBusLine(BusLine line, int start, int end) {
        this.stations = line == null || line.getStations() == null ? new ArrayList<BusStation>() : line.getStations();
        this.buses.clear();
        setTargets(start, end);
        requestLayout();
    }

    public void setTargets(int start, int end) {
        this.startIndex = start;
        this.endIndex = end;
        invalidate();
    }

    /**
     * Replaces the buses shown.
     */
    public void setBusInfos(List<BusInfo> infos) {
        // Copies the given list, so later changes the caller makes to it don't reach the view.
        buses = new ArrayList<BusInfo>(infos);
        invalidate();
    }

    /**
     * Replaces the buses with the same ids and adds the others.
     */
    public void updateBusInfos(List<BusInfo> infos) {
        // A bus whose id is already shown is swapped in place and keeps its position in the list;
        // an unknown id is appended.
        for (BusInfo info : infos) {
            int i = indexOfBus(info.getBusId());
            if (i >= 0) {
                buses.set(i, info);
            } else {
                buses.add(info);
            }
        }
        invalidate();
    }

    private int indexOfBus(String busId) {
        for (int i = 0; i < buses.size(); i++) {
            if (buses.get(i).getBusId() != null && buses.get(i).getBusId().equals(busId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the internal list itself, so changes made through it appear only after the next
     * redraw.
     */
    public List<BusInfo> getBusInfos() {
        return buses;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setOnBusStationClickListener(OnBusStationClickListener listener) {
        this.stationClickListener = listener;
    }

    public void setOnBusClickListener(OnBusClickListener listener) {
        this.busClickListener = listener;
    }

    private float rowHeight() {
        return ROW_DP * density;
    }

    /** The y of a station, or of a bus at a position between stations. */
    private float rowY(float position) {
        // Centers each row in its slot: with no top padding and density 2, station 0 is at y 44
        // and a bus at position 1.5 is at 44 + 1.5 × 88 = 176.
        return getPaddingTop() + rowHeight() / 2 + position * rowHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height fits every station row plus padding, and resolveSize keeps it within the
        // parent's limits; the width takes the offered size.
        int height = (int) (getPaddingTop() + getPaddingBottom() + stations.size() * rowHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineX = LINE_X_DP * density;
        float radius = 6 * density;
        // The track is drawn first so the station dots paint over it; with only one station there
        // is no segment to draw.
        if (stations.size() > 1) {
            paint.setColor(Color.rgb(0x01, 0x92, 0xcb));
            paint.setStrokeWidth(4 * density);
            canvas.drawLine(lineX, rowY(0), lineX, rowY(stations.size() - 1), paint);
        }
        for (int i = 0; i < stations.size(); i++) {
            float y = rowY(i);
            int color = Color.rgb(0x01, 0x92, 0xcb);
            String mark = "";
            // If one index is both start and end, the boarding mark wins.
            if (i == startIndex) {
                color = Color.rgb(0x73, 0xc3, 0x3c);
                mark = " (上车)";
            } else if (i == endIndex) {
                color = Color.RED;
                mark = " (下车)";
            }
            paint.setColor(color);
            canvas.drawCircle(lineX, y, radius, paint);
            paint.setColor(Color.BLACK);
            // The text starts three radii right of the track and is lowered by a third of the text
            // size so it sits about level with the dot.
            canvas.drawText(stations.get(i).getStationName() + mark, lineX + 3 * radius, y + paint.getTextSize() / 3, paint);
        }
        for (BusInfo bus : buses) {
            Rect card = cardOf(bus);
            paint.setColor(bus.getTarget() != null ? Color.rgb(0x73, 0xc3, 0x3c) : Color.GRAY);
            canvas.drawRect(card, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(bus.getDisplayId()), card.left + 2 * density, card.bottom - 5 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the rest of the gesture coming to this view, so
        // that only the finger-up acts.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Cards are tested before rows, so a tap on a card never also counts as a station tap.
        for (int i = 0; i < buses.size(); i++) {
            Rect card = cardOf(buses.get(i));
            if (card.contains(x, y)) {
                if (busClickListener != null) {
                    busClickListener.onBusClicked(this, buses.get(i), card);
                }
                return true;
            }
        }
        // Division turns y into a row: at density 2 with no padding, y 200 gives 200 / 88 ≈ 2.27,
        // truncated to station 2.
        int index = (int) ((y - getPaddingTop()) / rowHeight());
        if (index >= 0 && index < stations.size() && stationClickListener != null) {
            stationClickListener.onStationClicked(this, index, x, y);
        }
        return true;
    }

    /** The card of a bus, where onDraw puts it. */
    private Rect cardOf(BusInfo bus) {
        float y = rowY(bus.getPositionNum());
        float lineX = LINE_X_DP * density;
        // At density 2 and position 1.5 this spans x 8 to 156 and y 156 to 196.
        return new Rect((int) (4 * density), (int) (y - 10 * density), (int) (lineX - 12 * density), (int) (y + 10 * density));
    }
}
