/*
 * Stand-in for the PromptDialog library (JitPack only, not served here), on the framework's
 * AlertDialog: one prompt at a time over the activity. Loading stays until dismissed; success,
 * error, info, warn and custom prompts close themselves after the builder's duration; an alert
 * shows its buttons (in their text colour, on their focus colour while pressed) and a sheet lists
 * its choices over its cancel button, each calling its listener (a delayed click runs once the
 * dialog has closed).
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * Builds every prompt as a framework AlertDialog with framework icons, and a loading prompt shows
 * only its text, unlike the library, which draws its own animated prompt views and loading
 * spinner.
 */
public class PromptDialog {

    private final Activity activity;
    private final Builder builder = new Builder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog current;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String text) {
        show(text, 0, false);
    }

    public void showSuccess(String text) {
        show(text, android.R.drawable.checkbox_on_background, true);
    }

    public void showError(String text) {
        show(text, android.R.drawable.ic_delete, true);
    }

    public void showInfo(String text) {
        show(text, android.R.drawable.ic_dialog_info, true);
    }

    public void showWarn(String text) {
        show(text, android.R.drawable.ic_dialog_alert, true);
    }

    public void showCustom(int icon, String text) {
        show(text, icon, true);
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false);
        int[] slots = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < buttons.length && i < slots.length; i++) {
            PromptButton button = buttons[i];
            DialogInterface.OnClickListener click = (d, which) -> click(button);
            if (slots[i] == DialogInterface.BUTTON_NEGATIVE) {
                b.setNegativeButton(button.getText(), click);
            } else if (slots[i] == DialogInterface.BUTTON_POSITIVE) {
                b.setPositiveButton(button.getText(), click);
            } else {
                b.setNeutralButton(button.getText(), click);
            }
        }
        if (open(b) == null) {
            return;
        }
        for (int i = 0; i < buttons.length && i < slots.length; i++) {
            Button view = current.getButton(slots[i]);
            if (view != null) {
                view.setTextColor(buttons[i].getTextColor());
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed},
                        new ColorDrawable(buttons[i].getFocusBacColor()));
                view.setBackground(background);
            }
        }
    }

    public void showAlertSheet(String title, boolean cancelable, PromptButton cancel, PromptButton... items) {
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = items[i].getText();
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setCancelable(cancelable)
                .setItems(labels, (d, which) -> click(items[which]));
        if (title != null && !title.isEmpty()) {
            b.setTitle(title);
        }
        if (cancel != null) {
            b.setNegativeButton(cancel.getText(), (d, which) -> click(cancel));
        }
        open(b);
    }

    public void dismissImmediately() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private void click(PromptButton button) {
        dismissImmediately();
        PromptButtonListener listener = button.getListener();
        if (listener == null) {
            return;
        }
        if (button.isDelyClick()) {
            handler.post(() -> listener.onClick(button));
        } else {
            listener.onClick(button);
        }
    }

    private void show(String text, int icon, boolean timed) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(text)
                .setCancelable(builder.touchAble);
        if (icon != 0) {
            b.setIcon(icon);
        }
        AlertDialog shown = open(b);
        if (timed && shown != null) {
            handler.postDelayed(() -> {
                if (current == shown) {
                    dismissImmediately();
                }
            }, builder.loadingDuration);
        }
    }

    private AlertDialog open(AlertDialog.Builder b) {
        dismissImmediately();
        if (activity.isFinishing()) {
            return null;
        }
        current = b.create();
        current.setCanceledOnTouchOutside(builder.touchAble);
        current.show();
        if (current.getWindow() != null) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(Color.WHITE);
            round.setCornerRadius(builder.round * activity.getResources().getDisplayMetrics().density);
            current.getWindow().setBackgroundDrawable(round);
            current.getWindow().setDimAmount(builder.backAlpha / 255f);
        }
        return current;
    }

    public static class Builder {
        private boolean touchAble = true;
        private float round = 8;
        private long loadingDuration = 1500;
        private int backAlpha = 90;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder round(float round) {
            this.round = round;
            return this;
        }

        public Builder loadingDuration(long loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }

        public Builder backAlpha(int backAlpha) {
            this.backAlpha = backAlpha;
            return this;
        }
    }
}
