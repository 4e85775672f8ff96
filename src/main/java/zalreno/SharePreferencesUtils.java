/*
 * Stores and reads string values in the app's private shared preferences file named by FILE,
 * opening that file anew on every call.
 */
package zalreno;

import android.content.Context;

/**
 * String values kept in the app's shared preferences file "config".
 */
public class SharePreferencesUtils {
    private static final String FILE = "config";

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background and reports no failure, but a getString right
        // after it already sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
