/*
 * A popup with three wheels, day (today plus two), hour (0 to 23) and minute in five-minute steps,
 * from which a time is built. getSelectedTime turns the wheel positions into a Calendar, and
 * setSelectedTime does the reverse. While the wheels move, onChanged reports each selection that
 * is not in the past to the TimeChangeListener. When a scroll ends, onScrollingFinished pulls any
 * selection less than an hour ahead up to one hour from now. Each of the three buttons calls its
 * listener, if set, and then dismisses the popup.
 */
package com.syvezo.taxi.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;

public class TimePickerPopup extends PopupWindow implements View.OnClickListener, kankan.wheel.widget.OnWheelChangedListener, kankan.wheel.widget.OnWheelScrollListener {
    /**
     * 天
     */
    private WheelView dayWheel;

    /**
     * 小时
     */
    private WheelView hourWheel;

    /**
     * 分钟
     */
    private WheelView minuteWheel;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 取消按钮监听
     */
    private CancelListener cancelListener;

    private ConfirmListener confirmListener;

    private TimeChangeListener timeChangeListener;

    private NowListener nowListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public TimePickerPopup(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public TimePickerPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.time_pick_view, null);
        this.setContentView(view);
        /**设置弹出窗口特征**/
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置动画
        this.setAnimationStyle(R.style.animation_push_bottom);
        // 设置可以获取集点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);

        // The day adapter counts days from this moment, taken when the popup is built.
        Calendar cal = Calendar.getInstance();
        dayWheel = (WheelView) view.findViewById(R.id.day);
        dayWheel.setViewAdapter(new TimePickerDayAdapter(this, context, cal));
        // Not cyclic: the three days have a start and an end, unlike hours and minutes, which wrap
        // around.
        dayWheel.setCyclic(false);

        hourWheel = (WheelView) view.findViewById(R.id.hour);
        // Item index equals the hour, so index 9 shows 09 点 and getSelectedTime reads it straight
        // back as 9.
        kankan.wheel.widget.adapters.NumericWheelAdapter adapter = new kankan.wheel.widget.adapters.NumericWheelAdapter(context, 0, 23, "%02d 点");
        hourWheel.setViewAdapter(adapter);
        hourWheel.setCyclic(true);

        // Twelve entries five minutes apart; index times five gives the minute, so index 7 means
        // 35.
        String[] minuteStrings = {"0 分", "5 分", "10 分", "15 分", "20 分", "25 分", "30 分", "35 分", "40 分", "45 分", "50 分",
                "55 分"};
        minuteWheel = (WheelView) view.findViewById(R.id.mins);
        minuteWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter<String>(context, minuteStrings));
        minuteWheel.setCyclic(true);

        // The popup itself listens to every wheel, so any change or scroll end goes through
        // onChanged and onScrollingFinished.
        dayWheel.addChangingListener(this);
        dayWheel.addScrollingListener(this);
        hourWheel.addChangingListener(this);
        hourWheel.addScrollingListener(this);
        minuteWheel.addChangingListener(this);
        minuteWheel.addScrollingListener(this);
        titleView = (TextView) view.findViewById(R.id.title);

        ((Button) view.findViewById(R.id.confirm_btn)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.cancel_btn)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.now_btn)).setOnClickListener(this);
    }

    public Calendar getSelectedTime() {
        // Starts from the current moment, so seconds and milliseconds are those of now; day index
        // 1, hour 9 and minute index 6 give tomorrow at 09:30.
        Calendar ret = Calendar.getInstance();
        // 当前时间
        int day = dayWheel.getCurrentItem();
        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();

        // 计算时间
        ret.add(Calendar.DAY_OF_MONTH, day);
        ret.set(Calendar.HOUR_OF_DAY, hour);
        ret.set(Calendar.MINUTE, minute * 5);
        return ret;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setNowListener(NowListener nowListener) {
        this.nowListener = nowListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }

    /**
     * The day wheel is set to the number of days from today to the date of cal, plus one if the
     * rounded minutes carry past midnight.
     */
    public void setSelectedTime(Calendar cal) {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // Minutes round up to the next five-minute slot: 23 gives index 5 (25 minutes). 57 gives
        // 12, which carries into the next hour (and past 23 o'clock into the next day) as :00.
        int minuteIndex = minute / 5;
        minuteIndex = minute % 5 > 0 ? minuteIndex + 1 : minuteIndex;
        hour += minuteIndex / 12;
        // Whole calendar days from today to the date of cal; rounding absorbs daylight saving.
        long dayIndex = Math.round((CommonUtils.startOfDay(cal.getTime()).getTimeInMillis()
                - CommonUtils.startOfDay(new Date()).getTimeInMillis()) / 86400000.0);
        // hour is at most 24 here, and the modulo keeps the hour and minute wheels in range: 23:58
        // today rounds to minute index 12 and hour 24, giving day 1, hour 0, minute index 0.
        dayWheel.setCurrentItem((int) dayIndex + hour / 24, true);
        hourWheel.setCurrentItem(hour % 24, true);
        minuteWheel.setCurrentItem(minuteIndex % 12, true);

    }

    /**
     * 开始滚动
     *
     * @param wheel 滚轮
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    /**
     * 滚轮变化值
     *
     * @param wheel    滚轮
     * @param oldValue 旧值
     * @param newValue 新值
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Built from the wheels as they stand after the change. A time earlier than now is not
        // reported, but the wheels are left as they are.
        Calendar cal = getSelectedTime();
        if (!cal.before(Calendar.getInstance())) {
            if (timeChangeListener != null) {
                timeChangeListener.onTimeChanged(cal.getTimeInMillis());
            }
        }
    }

    /**
     * 结束滚动
     *
     * @param wheel 滚轮
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The earliest selection allowed when a scroll ends: one hour after the current moment.
        Calendar min60MinutesLater = Calendar.getInstance();
        min60MinutesLater.add(Calendar.MINUTE, 60);
        Calendar current = getSelectedTime();
        if (current.before(min60MinutesLater)) {
            // Moving the day wheel into the too-early range resets all three wheels to that
            // earliest time.
            if (wheel.equals(dayWheel)) {
                setSelectedTime(min60MinutesLater);
            } else if (wheel.equals(hourWheel)) {
                // If the earliest time falls on a different day from the selection, fixing the
                // hour alone would not be enough, so all wheels are reset. Otherwise only the hour
                // moves: with now at 14:10, a selection of today 14:30 becomes 15:30, keeping the
                // minutes.
                if (min60MinutesLater.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR)) {
                    setSelectedTime(min60MinutesLater);
                } else {
                    hourWheel.setCurrentItem(min60MinutesLater.get(Calendar.HOUR_OF_DAY), true);
                }
            } else if (wheel.equals(minuteWheel)) {
                // Same round-up to five minutes as in setSelectedTime, carrying 56 to 59 into the
                // next hour.
                int minuteIndex = min60MinutesLater.get(Calendar.MINUTE) / 5;
                minuteIndex = min60MinutesLater.get(Calendar.MINUTE) % 5 > 0 ? minuteIndex + 1 : minuteIndex;
                // Index 12 has no slot on the wheel. At 15:57 the rounded minute index is 12, so
                // setSelectedTime carries it to 16:00. Otherwise only the minute wheel moves; for
                // example, 15:37 snaps to index 8, which is 15:40.
                if (minuteIndex > 11) {
                    setSelectedTime(min60MinutesLater);
                } else {
                    minuteWheel.setCurrentItem(minuteIndex, true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Listeners are optional; a null one is skipped.
        if (id == R.id.confirm_btn) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        } else if (id == R.id.cancel_btn) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        } else if (id == R.id.now_btn) {
            if (nowListener != null) {
                nowListener.onNow(this);
            }
        }
        // Dismisses after any of the three buttons, once its listener, if any, has returned.
        this.dismiss();
    }
}
