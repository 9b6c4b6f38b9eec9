package com.syvezo.common.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvezo.common.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A popup with one wheel over the items of an adapter; each turn of the wheel reports the new index
 * to the listener. The screens that use it set the index and the adapter in either order before
 * showing it, so both only move the wheel, without telling the listener.
 */
public class WheelPopup extends PopupWindow implements kankan.wheel.widget.OnWheelChangedListener {

	private final WheelView wheel;

	private int currentIndex;

	/**
	 * Set while code moves the wheel, so onChanged does not report that move.
	 */
	private boolean silent;

	/**
	 * A free slot for callers, for example to tell several settings apart in one listener.
	 */
	private Object tag;

	private OnWheelChangedListener listener;

	public WheelPopup(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.wheel_setting, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setOutsideTouchable(true);
		wheel = (WheelView) getContentView().findViewById(R.id.wheel);
		wheel.addChangingListener(this);
	}

	public void setAdapter(WheelViewAdapter adapter) {
		silent = true;
		wheel.setViewAdapter(adapter);
		// The remembered index is reapplied, so setCurrentIndex(3) followed by setAdapter still
		// shows item 3.
		wheel.setCurrentItem(currentIndex);
		silent = false;
	}

	public WheelViewAdapter getAdapter() {
		return wheel.getViewAdapter();
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
		silent = true;
		wheel.setCurrentItem(index);
		silent = false;
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		this.listener = listener;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	@Override
	public void onChanged(WheelView view, int oldValue, int newValue) {
		// The index is kept even for silent moves, so a later setAdapter restores the latest
		// position.
		currentIndex = newValue;
		if (!silent && listener != null) {
			listener.onWheelValueChanged(this, newValue);
		}
	}
}
