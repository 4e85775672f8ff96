/*
 * Robolectric tests of the app's start-up work. They cover the application instance and its DAO,
 * the database file, the default uncaught-exception handler, the config store driven through
 * test_GreenDao's two buttons, the splash screen's timed close and the crash screen. Where timing
 * matters, each test builds its screen with Robolectric and moves the main looper's clock by hand.
 */
package com.base;

import static backend.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.GreenDao.mmcc_ddcc.config_beanDao;
import com.mczpappkk.m3k_dd_4k.R;
import com.syvovo.qidongye;
import com.syvovo.test_GreenDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

    @Test
    public void bootOpensTheDatabaseAndInstallsTheCrashHandler() {
        mmApplication app = (mmApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, mmApplication.getInstance());
        assertNotNull(mmApplication.getDaoInstant());
        assertTrue(app.getDatabasePath("mmcc_mn_ddcc.db").exists());
        // The handler's class must be declared inside mmApplication, because the check goes
        // through getEnclosingClass rather than the handler's own name.
        assertEquals(mmApplication.class, Thread.getDefaultUncaughtExceptionHandler().getClass().getEnclosingClass());
    }

    @Test
    public void configStoreKeepsOverwritesAndReadsMissingKeysAsEmpty() {
        test_GreenDao screen = Robolectric.buildActivity(test_GreenDao.class).setup().get();
        assertEquals("测试GreenDao", ((TextView) screen.findViewById(R.id.show_title)).getText().toString());

        // Pressing 存 stores the first value under run_time_cc, and 取 reads it back through the
        // screen.
        click(screen, "存");
        click(screen, "取");
        assertEquals("ian_value_1", myfunction.get_config("run_time_cc"));

        // A second 存 writes the next value under the same key. The count of 1 below proves the row
        // was overwritten rather than a second row added.
        click(screen, "存");
        assertEquals("ian_value_2", myfunction.get_config("run_time_cc"));
        assertEquals(1, mmApplication.getDaoInstant().getConfig_beanDao().queryBuilder()
                .where(config_beanDao.Properties.Mm_key.eq("run_time_cc")).count());
        // A key that was never stored reads as an empty string, not null.
        assertEquals("", myfunction.get_config("run_time_cc0000"));
    }

    @Test
    public void splashClosesItselfAfterThreeSeconds() {
        qidongye splash = Robolectric.buildActivity(qidongye.class).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(shown, splash.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        // 2900 ms and then 200 ms more bracket the three-second delay: at 2.9 s the splash is
        // still open, and at 3.1 s it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenWithTheTrace() {
        mmApplication app = (mmApplication) RuntimeEnvironment.getApplication();
        // The handler is called directly instead of throwing, so the test thread survives while
        // the handler does its work.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("outer", new RuntimeException("inner cause")));

        // The shadow application records the crash screen's start. That intent is passed to
        // buildActivity so the screen receives the extras the handler put on it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(zzz_app404.class.getName(), started.getComponent().getClassName());
        zzz_app404 crash = Robolectric.buildActivity(zzz_app404.class, started).setup().get();
        String shown = ((TextView) crash.findViewById(R.id.error_string)).getText().toString();
        // Both the outer message and the cause's message must appear, so the shown trace has to
        // include the cause chain.
        assertTrue(shown.contains("IllegalStateException: outer"));
        assertTrue(shown.contains("inner cause"));
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue("the crashed process is ended", ShadowProcess.wasKilled(Process.myPid()));
    }
}
