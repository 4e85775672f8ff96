package com.mycommon;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.mmApplication;

/** The app's settings kept in SharedPreferences: whether the app is opened for the first time. */
public class SettingSPUtils {
    private static final String IS_FIRST_OPEN = "is_first_open";
    private final SharedPreferences sp;

    private SettingSPUtils(Context context) {
        sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingSPUtils getInstance() {
        // Each call makes a new instance over the same "settings" file. mmApplication.mmApp must
        // be set before the first call.
        return new SettingSPUtils(mmApplication.mmApp);
    }

    public boolean isFirstOpen() {
        // Stays true until setIsFirstOpen stores a value.
        return sp.getBoolean(IS_FIRST_OPEN, true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        // apply writes to disk in the background. Reads through sp see the new value at once.
        sp.edit().putBoolean(IS_FIRST_OPEN, isFirstOpen).apply();
    }
}
