/*
 * Stand-in for the XUI framework's entry class (JitPack only, not served here): it keeps the
 * application context and the debug-log switch.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {

    private static Context sContext;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }
}
