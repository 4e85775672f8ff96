/*
 * Stand-in for the XUtil library's entry class (JitPack only, not served here): it keeps the
 * application context and the debug-log switch.
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {

    private static Context sContext;
    private static boolean sDebug;

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }
}
