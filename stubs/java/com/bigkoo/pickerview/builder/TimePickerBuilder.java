/*
 * Stand-in for Android-PickerView's TimePickerBuilder (JitPack only, not served here): collects
 * the columns to show and the panel style, and builds a TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Defaults to all six columns, where the library shows year, month and day only.
     */
    private boolean[] type = {true, true, true, true, true, true};
    private boolean dialogStyle;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, dialogStyle);
    }
}
