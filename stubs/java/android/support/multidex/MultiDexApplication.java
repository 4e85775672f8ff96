/*
 * Stand-in for the multidex library's MultiDexApplication (not served here): on this host the
 * classes need no dex splitting, so it is a plain Application.
 */
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
