package com.obtanix;

import static android.os.Looper.getMainLooper;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.TestBackend;

import com.mczpappkk.m3k_dd_4k.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Before
    public void logInAsTheSeededEmployee() {
        TestBackend.start();
        TestBackend.logIn("13700000001", "work123");
    }

    /** Runs the main looper and its clock (the lists apply a page a second late) until done holds. */
    private static void awaitShown(BooleanSupplier done) {
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.getAsBoolean();
        });
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Opens the date picker behind this view and submits today. */
    private static void pickToday(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the list row showing this text and answers the screen it starts. */
    private static Intent tapRow(Activity list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void clockInStoresTypeAndPlaceAndShowsInThisMonthsRecords() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        here.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        daka_click screen = Robolectric.buildActivity(daka_click.class).setup().get();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.mmmtype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("上班", ((TextView) screen.findViewById(R.id.mmmtype)).getText().toString());
        type(screen, R.id.info, "正门打卡");
        click(screen, "提交打卡");
        await(() -> "提交成功".equals(dialogMessage()));

        daka_jilulisttttt records = Robolectric.buildActivity(daka_jilulisttttt.class).setup().get();
        awaitShown(() -> shows(records, "正门打卡"));
        assertTrue(shows(records, "上班"));
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        String stored = get("/index/dakalist", "page", "1", "yearmoney", month);
        assertTrue(stored, stored.contains("\"121.47\"") && stored.contains("\"31.23\"") && stored.contains("正门打卡"));
    }

    @Test
    public void clockInWithoutTypeOrFixIsRefused() {
        daka_click screen = Robolectric.buildActivity(daka_click.class).setup().get();
        shadowOf(getMainLooper()).idle();
        click(screen, "提交打卡");
        assertEquals("请选择类型", dialogMessage());
        screen.findViewById(R.id.mmmtype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(screen, "提交打卡");
        assertEquals("定位失败", dialogMessage());
    }

    @Test
    public void noticesListTheCompanysNoticesAndOpenOne() {
        tongzhi_gonggao list = Robolectric.buildActivity(tongzhi_gonggao.class).setup().get();
        awaitShown(() -> shows(list, "五一劳动节放假通知"));
        assertFalse(shows(list, "季度技术分享会"));
        tongzhi_gonggao_details detail = Robolectric.buildActivity(tongzhi_gonggao_details.class,
                tapRow(list, "五一劳动节放假通知")).setup().get();
        awaitShown(() -> shows(detail, "五一劳动节放假通知"));
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.mm_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("5月6日正常上班"));
    }
}
