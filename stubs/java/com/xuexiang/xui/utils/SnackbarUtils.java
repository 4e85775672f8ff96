/*
 * Stand-in for XUI's SnackbarUtils (JitPack only, not served here; the design library's Snackbar
 * is not served either): a short message over the bottom of the view's window, in the colours
 * given, as a framework Toast.
 */
package com.xuexiang.xui.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SnackbarUtils {

    private final View anchor;
    private final String message;
    private int backColor = Color.DKGRAY;
    private int messageColor = Color.WHITE;
    private boolean center;

    private SnackbarUtils(View anchor, String message) {
        this.anchor = anchor;
        this.message = message;
    }

    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(view, message);
    }

    public SnackbarUtils messageCenter() {
        center = true;
        return this;
    }

    public SnackbarUtils backColor(int color) {
        backColor = color;
        return this;
    }

    public SnackbarUtils messageColor(int color) {
        messageColor = color;
        return this;
    }

    public void show() {
        TextView bar = new TextView(anchor.getContext());
        bar.setText(message);
        bar.setTextColor(messageColor);
        bar.setBackgroundColor(backColor);
        bar.setGravity(center ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * anchor.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        // Only the anchor's context is used here; a real Snackbar is added into a parent layout
        // found from the anchor.
        Toast toast = new Toast(anchor.getContext());
        toast.setView(bar);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
