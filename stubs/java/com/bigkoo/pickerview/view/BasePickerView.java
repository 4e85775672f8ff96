/*
 * Stand-in for Android-PickerView's base picker (JitPack only, not served here): show() opens a
 * framework AlertDialog holding the picker's columns, as a bottom panel or, when built with
 * isDialog(true), as a centred dialog. Submit hands the pick to the listener; cancel only closes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BasePickerView {

    protected final Context context;
    private final String title;
    private final boolean dialogStyle;
    private AlertDialog dialog;

    protected BasePickerView(Context context, String title, boolean dialogStyle) {
        this.context = context;
        this.title = title;
        this.dialogStyle = dialogStyle;
    }

    protected abstract View createContent();

    protected abstract void submit();

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setView(createContent())
                .setPositiveButton("确定", (d, which) -> submit())
                .setNegativeButton("取消", null);
        if (title != null && !title.isEmpty()) {
            b.setTitle(title);
        }
        dialog = b.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (!dialogStyle && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
