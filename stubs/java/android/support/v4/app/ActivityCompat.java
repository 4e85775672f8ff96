/*
 * Stand-in for the support library's ActivityCompat: it takes the place of support-v4 19.1.0's
 * class, which lacks requestPermissions, and asks the framework's Activity.
 */
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike the library.
        activity.requestPermissions(permissions, requestCode);
    }
}
