package com.symenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.TestBackend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example: starts the backend replacement, launches the launcher Activity
 * (symenix) under Robolectric as a device would, and prints which screen shows and its texts.
 * main runs it through JUnit, because Robolectric's sandbox is set up by its test runner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the test passed, and the traces of any failures are printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        System.out.println("backend: " + TestBackend.start().url());
        Activity shown = Robolectric.buildActivity(symenix.class).setup().get();
        Intent next = nextScreen(shown);
        // A screen that hands over to another and finishes is followed, as the device would.
        while (next != null && shown.isFinishing()) {
            // nextScreen only returns intents that name a component. asSubclass throws if that
            // class is not an Activity.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = nextScreen(shown);
        }
        TestBackend.await(() -> true);
        System.out.println("screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
    }

    /** The last screen of this app that the activity started (not the system's permission request). */
    private static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as the system's permission request, are skipped. null
        // means no screen of the app was started.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Prints the texts (and, in brackets, the hints of empty fields) of the shown views. */
    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views with neither text nor hint print nothing. The hint shows only while the text
            // is empty.
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
