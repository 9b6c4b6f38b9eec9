/*
 * Callback for the picker's cancel button, given the popup before it is dismissed.
 */
package com.syvezo.taxi.timepicker;

public interface CancelListener {
    void onCancel(TimePickerPopup popup);
}
