/*
 * Stand-in for appcompat-v7's AppCompatActivity (not served here): a FragmentActivity of the real
 * support-v4, whose support action bar is the framework's action bar of the window.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        // Returns the framework ActionBar, not the library's own ActionBar type.
        return getActionBar();
    }
}
