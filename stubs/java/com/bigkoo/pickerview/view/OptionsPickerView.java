/*
 * Stand-in for Android-PickerView's OptionsPickerView (JitPack only, not served here): shows three
 * linked single-choice framework ListView columns (the second lists the entries for the first's
 * pick, the third those for the first two; a new pick in one column resets the following ones to
 * their first entry), each item's text being its getPickerViewText() when it has one, else
 * toString(); submit hands the three picked indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds three framework list columns from the lists given to setPicker, refills the later columns
 * when an earlier one is picked, and on submit passes the three checked indexes on. The library's
 * OptionsPickerView is built from PickerOptions, draws wheels, and can show one or two columns
 * when the deeper lists are null. This stub always shows three columns and needs all three lists
 * set before show.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final Integer dividerColor;
    private final Integer textColorCenter;
    private final int contentTextSize;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private ListView column1;
    private ListView column2;
    private ListView column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
            Integer dividerColor, Integer textColorCenter, int contentTextSize) {
        super(context, title, false);
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
            List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected View createContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        column1 = addColumn(content);
        column2 = addColumn(content);
        column3 = addColumn(content);
        fill(column1, options1);
        fill(column2, options2.get(0));
        fill(column3, options3.get(0).get(0));
        column1.setOnItemClickListener((parent, view, position, id) -> {
            refresh(column1);
            fill(column2, options2.get(position));
            fill(column3, options3.get(position).get(0));
        });
        column2.setOnItemClickListener((parent, view, position, id) -> {
            refresh(column2);
            fill(column3, options3.get(column1.getCheckedItemPosition()).get(position));
        });
        column3.setOnItemClickListener((parent, view, position, id) -> refresh(column3));
        return content;
    }

    @Override
    protected void submit() {
        // The library passes the clicked view as the last argument, but this stub passes null.
        listener.onOptionsSelect(column1.getCheckedItemPosition(), column2.getCheckedItemPosition(),
                column3.getCheckedItemPosition(), null);
    }

    private ListView addColumn(LinearLayout content) {
        ListView column = new ListView(context);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (dividerColor != null) {
            column.setDivider(new ColorDrawable(dividerColor));
            column.setDividerHeight(1);
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                context.getResources().getDisplayMetrics());
        content.addView(column, new LinearLayout.LayoutParams(0, height, 1));
        return column;
    }

    /** Shows the items' texts in the column with the first one picked. */
    private void fill(ListView column, List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(text(item));
        }
        column.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                if (textColorCenter != null) {
                    row.setTextColor(position == column.getCheckedItemPosition() ? textColorCenter : 0xFF999999);
                }
                return row;
            }
        });
        if (!texts.isEmpty()) {
            column.setItemChecked(0, true);
        }
    }

    /** Redraws the rows so the newly picked one takes the centre text colour. */
    private static void refresh(ListView column) {
        ((ArrayAdapter<?>) column.getAdapter()).notifyDataSetChanged();
    }

    private static String text(Object item) {
        try {
            Method pickerText = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(pickerText.invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
