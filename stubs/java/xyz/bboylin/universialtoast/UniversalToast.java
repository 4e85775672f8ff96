/*
 * Stand-in for the UniversalToast library (JitPack only, not served here): a framework Toast
 * whose text is drawn on a background of the toast's kind.
 */
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Draws every kind as the same rounded TextView toast, so makeText ignores its type argument,
 * unlike the library, where the type picks the toast's style.
 */
public class UniversalToast {

    private final Context context;
    private final String text;
    private final int duration;

    private UniversalToast(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public static UniversalToast makeText(Context context, String text, int duration, int type) {
        return new UniversalToast(context, text, duration);
    }

    public void showWarning() {
        show(Color.parseColor("#F0A020"));
    }

    private void show(int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(pad);
        view.setBackground(shape);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
