/*
 * Stand-in for the Logg library (not served here): it writes to android.util.Log while the
 * configuration's debug switch is on; json() writes the object as indented JSON.
 */
package me.logg;

import android.util.Log;

import com.google.gson.GsonBuilder;

import me.logg.config.LoggConfiguration;

public final class Logg {

    private static boolean sDebug;

    private Logg() {
    }

    public static void init(LoggConfiguration configuration) {
        sDebug = configuration.isDebug();
    }

    public static void e(String tag, Object msg) {
        if (sDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void json(String tag, Object msg) {
        if (sDebug) {
            Object tree = msg instanceof String ? com.google.gson.JsonParser.parseString((String) msg) : msg;
            Log.e(tag, new GsonBuilder().setPrettyPrinting().create().toJson(tree));
        }
    }
}
