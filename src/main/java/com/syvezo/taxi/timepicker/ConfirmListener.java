/*
 * Called on confirm, before dismissal, with the popup to read the chosen time from.
 */
package com.syvezo.taxi.timepicker;

public interface ConfirmListener {
    void onConfirm(TimePickerPopup popup);
}
