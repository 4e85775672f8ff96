/*
 * Stand-in for Android-PickerView's TimePickerView (JitPack only, not served here): shows a
 * framework DatePicker when the type asks for year, month or day, a 24-hour TimePicker for hour
 * or minute and a NumberPicker for seconds, all starting now; submit hands the picked Date
 * (clock fields not shown are zero) to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows framework date, time and seconds pickers chosen by the six flags in type, each starting
 * now, and builds the submitted Date from them. The library shows only the flagged wheels, but
 * here any of the first three flags shows the whole date picker.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker secondPicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean dialogStyle) {
        super(context, null, dialogStyle);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected View createContent() {
        Calendar now = Calendar.getInstance();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = null;
        timePicker = null;
        secondPicker = null;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
            datePicker.setCalendarViewShown(false);
            datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(now.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        if (type[5]) {
            secondPicker = new NumberPicker(context);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(59);
            secondPicker.setValue(now.get(Calendar.SECOND));
            content.addView(secondPicker);
        }
        return content;
    }

    @Override
    protected void submit() {
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.HOUR_OF_DAY, 0);
        picked.set(Calendar.MINUTE, 0);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            picked.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (secondPicker != null) {
            picked.set(Calendar.SECOND, secondPicker.getValue());
        }
        // The library passes the clicked view here, but this stub passes null.
        listener.onTimeSelect(picked.getTime(), null);
    }
}
