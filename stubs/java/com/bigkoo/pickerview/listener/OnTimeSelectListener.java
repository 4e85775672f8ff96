/*
 * Stand-in for Android-PickerView's time listener (JitPack only, not served here): TimePickerView
 * calls it with the picked date when the submit button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
