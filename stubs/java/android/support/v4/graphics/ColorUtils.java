/*
 * Stand-in for the support library's ColorUtils (support-v4 19.1.0 lacks it): the relative
 * luminance comes from the framework's Color.
 */
package android.support.v4.graphics;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static double calculateLuminance(int color) {
        // Needs API 24, unlike the library.
        return Color.luminance(color);
    }
}
