package com.syvezo.common.views;

/**
 * Told the index a WheelPopup's wheel is turned to.
 */
public interface OnWheelChangedListener {
	/**
	 * Not called when the index is set in code.
	 */
	void onWheelValueChanged(WheelPopup wheel, int newIndex);
}
