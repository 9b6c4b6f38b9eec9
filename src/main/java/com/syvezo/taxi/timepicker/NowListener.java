/*
 * Called when the now button is pressed, just before the popup dismisses itself.
 */
package com.syvezo.taxi.timepicker;

public interface NowListener {
    void onNow(TimePickerPopup popup);
}
