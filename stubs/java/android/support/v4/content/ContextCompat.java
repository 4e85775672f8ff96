/*
 * Stand-in for the support library's ContextCompat: it takes the place of support-v4 19.1.0's
 * class, which lacks checkSelfPermission, and keeps startActivities that the jar's
 * TaskStackBuilder calls. Both run on the framework's Context.
 */
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class ContextCompat {

    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
        return true;
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
