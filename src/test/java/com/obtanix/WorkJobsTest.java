/*
 * Robolectric tests for the work screens: clocking in, leave and resignation applications, the
 * company page, salary bars and notices, each run as the seeded employee or as a new user. Data is
 * seeded or checked through get on the server, and screens are built by hand from the Intents that
 * other screens start. refreshAndLoadMoreRecoverFromALostNetwork is shared with SettingsJobsTest:
 * it takes TestBackend offline and back online in a fixed order and checks that pull-to-refresh
 * and 加载更多 both work again. awaitShown here replaces TestBackend's helper of the same name and
 * advances the main looper's clock 300 ms on each poll.
 */
package com.obtanix;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.type;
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.TestBackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.user_info_bean;
import com.zhouyou.recyclerview.XRecyclerView;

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
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Before
    public void logInAsTheSeededEmployee() {
        TestBackend.start();
        // Every test starts as the seeded employee; tests that need an empty history then log in a
        // new user.
        TestBackend.logIn("13700000001", "work123");
    }

    /** Runs the main looper and its clock (the lists apply a page a second late) until done holds. */
    private static void awaitShown(BooleanSupplier done) {
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.getAsBoolean();
        });
    }

    /**
     * Unlike WalletJobsTest.shows, this does not idle the looper and accepts views whose text only
     * contains the wanted text.
     */
    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Opens the date picker behind this view and submits today. */
    private static void pickToday(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Confirms the date picker with its default, which the callers take to be today.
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

    /** Opens the list of the employee's leave ("1") or resignation ("2") applications. */
    private static qingjia_lizhi_shenqing openApplications(String type) {
        Context app = RuntimeEnvironment.getApplication();
        // The type extra picks which application list the screen loads.
        return Robolectric.buildActivity(qingjia_lizhi_shenqing.class,
                new Intent(app, qingjia_lizhi_shenqing.class).putExtra("type", type)).setup().get();
    }

    /** The text of the list's last row: 加载更多, 正在加载... while a page is asked for, or 没有更多了. */
    private static String loadMoreText(ViewGroup list) {
        // Which view is the last row is left to TestBackend.loadMoreRow.
        return TestBackend.loadMoreRow(list).getText().toString();
    }

    /**
     * With the network down, a refresh (pull) and then a load-more of this list screen fail: back
     * online, 加载更多 still asks for the next page, and after the failed load-more it asks for the
     * page that did not come (nextPage tells when that page is shown).
     */
    static void refreshAndLoadMoreRecoverFromALostNetwork(Activity screen, Runnable pull, BooleanSupplier nextPage) {
        ViewGroup list = screen.findViewById(R.id.mm_recyclerview);
        // The pull runs while offline, so the refresh fails; the server is started again right
        // after.
        TestBackend.goOffline();
        pull.run();
        TestBackend.start();
        // Back online, 加载更多 is clicked whenever it offers itself, until the next page is shown.
        awaitShown(() -> {
            if (nextPage.getAsBoolean()) {
                return true;
            }
            if (loadMoreText(list).equals("加载更多")) {
                click(screen, "加载更多");
            }
            return false;
        });
        // A second pull must reset the list to its first page, so the next page's content goes
        // away.
        pull.run();
        awaitShown(() -> !nextPage.getAsBoolean());

        TestBackend.goOffline();
        // A load-more offline fails; the row must return to 加载更多 rather than stay at 正在加载....
        click(screen, "加载更多");
        awaitShown(() -> loadMoreText(list).equals("加载更多"));
        TestBackend.start();
        // Online again, one click must load the page the failed request did not bring.
        click(screen, "加载更多");
        awaitShown(nextPage);
    }

    @Test
    public void clockInStoresTypeAndPlaceAndShowsInThisMonthsRecords() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        here.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        // The fix is simulated before the screen is built, so the screen finds a location when it
        // asks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        daka_click screen = Robolectric.buildActivity(daka_click.class).setup().get();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.mmmtype).performClick();
        // Item 1 of the type dialog must show as 上班.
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
        // The stored record for this month carries the simulated longitude and latitude as strings
        // and the typed note.
        assertTrue(stored, stored.contains("\"121.47\"") && stored.contains("\"31.23\"") && stored.contains("正门打卡"));
    }

    @Test
    public void clockInRecordsRefreshAndLoadMoreAgainAfterTheNetworkComesBack() {
        TestBackend.logInNewUser("打卡十一次");
        // Eleven records, 记录01 to 记录11; the test expects 记录02 on the first page and 记录01 only on
        // the next.
        for (int i = 1; i <= 11; i++) {
            assertTrue(get("/index/adddaka", "type", "1", "longitude", "121.47", "latitude", "31.23",
                    "detail", String.format("记录%02d", i)).contains("\"000000\""));
        }
        daka_jilulisttttt records = Robolectric.buildActivity(daka_jilulisttttt.class).setup().get();
        awaitShown(() -> shows(records, "记录02"));
        assertFalse(shows(records, "记录01"));
        // For this screen a pull is choosing today as the start date.
        refreshAndLoadMoreRecoverFromALostNetwork(records, () -> pickToday(records, R.id.start_time), () -> shows(records, "记录01"));
    }

    @Test
    public void clockInWithoutTypeOrFixIsRefused() {
        daka_click screen = Robolectric.buildActivity(daka_click.class).setup().get();
        shadowOf(getMainLooper()).idle();
        click(screen, "提交打卡");
        // Nothing is chosen, so the type check fails first and no request is sent.
        assertEquals("请选择类型", dialogMessage());
        screen.findViewById(R.id.mmmtype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(screen, "提交打卡");
        // A type is chosen but no location was simulated in this test, so the location check
        // fails.
        assertEquals("定位失败", dialogMessage());
    }

    @Test
    public void resignationShowsInTheResignationListAndItsDetail() {
        qingjia_lizhi_shenqing list = openApplications("2");
        click(list, "离职");
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(shenqing_lizhi.class.getName(), form.getComponent().getClassName());

        shenqing_lizhi screen = Robolectric.buildActivity(shenqing_lizhi.class, form).setup().get();
        click(screen, "提交");
        // The checks run in order: time first, then reason; each message is there without waiting.
        assertEquals("请选择时间", dialogMessage());
        pickToday(screen, R.id.start_time);
        click(screen, "提交");
        assertEquals("请输入离职理由", dialogMessage());
        type(screen, R.id.info, "回老家发展");
        click(screen, "提交");
        await(() -> "提交成功".equals(dialogMessage()));

        // After success the form finishes, and the list that started it shows the new resignation
        // with today's date.
        awaitShown(() -> screen.isFinishing() && shows(list, "回老家发展"));
        assertTrue(shows(list, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        qingjia_lizhi_details detail = Robolectric.buildActivity(qingjia_lizhi_details.class,
                tapRow(list, "回老家发展")).setup().get();
        awaitShown(() -> shows(detail, "回老家发展"));
        assertTrue(shows(detail, "待审批"));
        // The resignation is not in the leave list (type "1").
        assertFalse(get("/index/shenqinglist", "pageNo", "1", "type", "1").contains("回老家发展"));
    }

    @Test
    public void leaveListRefreshesAndLoadsMoreAgainAfterTheNetworkComesBack() {
        TestBackend.logInNewUser("请假十一次");
        for (int i = 1; i <= 11; i++) {
            // Eleven leave applications, 请假01 to 请假11, each for the same two days; 请假01 is
            // expected only on the second page.
            assertTrue(get("/index/addshenqing", "type", "1", "starttime", "2024-05-01", "endtime", "2024-05-02",
                    "qjtype", "1", "content", String.format("请假%02d", i)).contains("\"000000\""));
        }
        qingjia_lizhi_shenqing list = openApplications("1");
        awaitShown(() -> shows(list, "请假02"));
        assertFalse(shows(list, "请假01"));
        XRecyclerView rows = list.findViewById(R.id.mm_recyclerview);
        refreshAndLoadMoreRecoverFromALostNetwork(list, () -> rows.setRefreshing(true), () -> shows(list, "请假01"));
    }

    @Test
    public void leaveWithDictionaryTypeDatesAndReasonShowsInTheLeaveListAndItsDetail() {
        qingjia_lizhi_shenqing list = openApplications("1");
        click(list, "请假");
        shenqing_qingjia form = Robolectric.buildActivity(shenqing_qingjia.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AtomicReference<Intent> picker = new AtomicReference<>();
        // The type view is clicked on each poll until it starts the picker screen.
        await(() -> {
            form.findViewById(R.id.qjtype_string).performClick();
            picker.set(shadowOf(form).getNextStartedActivity());
            return picker.get() != null;
        });
        selecte_fenlei_fenlei types = Robolectric.buildActivity(selecte_fenlei_fenlei.class, picker.get()).setup().get();
        // Tapping 病假 in the picker sets the form's type view, which is checked right after.
        tapRow(types, "病假");
        assertEquals("病假", ((TextView) form.findViewById(R.id.qjtype_string)).getText().toString());

        click(form, "提交");
        // Validation runs start date, end date, then reason, each refused before the next can be
        // seen.
        assertEquals("请选择开始时间", dialogMessage());
        pickToday(form, R.id.start_time);
        click(form, "提交");
        assertEquals("请选择结束时间", dialogMessage());
        pickToday(form, R.id.end_time);
        click(form, "提交");
        assertEquals("请输入请假理由", dialogMessage());
        type(form, R.id.info, "发烧就医");
        click(form, "提交");
        await(() -> "提交成功".equals(dialogMessage()));

        awaitShown(() -> form.isFinishing() && shows(list, "发烧就医"));
        qingjia_lizhi_details detail = Robolectric.buildActivity(qingjia_lizhi_details.class,
                tapRow(list, "发烧就医")).setup().get();
        awaitShown(() -> shows(detail, "发烧就医"));
        // The chosen type is stored as qjtype "2" in the leave list.
        assertTrue(get("/index/shenqinglist", "pageNo", "1", "type", "1").contains("\"qjtype\":\"2\""));
    }

    @Test
    public void companyPageShowsTheEmployeesCompanyAndItsMenuOpensTheWorkScreens() {
        // The company id is read from the employee's info, so the page opens with the employee's
        // own company.
        String companyId = new Gson().fromJson(get("/interfaces/info"), user_info_bean.class).getCompany().getId();
        tongyi_ruzhi page = Robolectric.buildActivity(tongyi_ruzhi.class, new Intent(RuntimeEnvironment.getApplication(),
                tongyi_ruzhi.class).putExtra("company_id", companyId)).setup().get();
        awaitShown(() -> shows(page, "星河物流有限公司") && shows(page, "陈明"));
        assertTrue(shows(page, "上海市浦东新区物流园88号"));
        // Each item is the menu text, the simple class name of the screen it must start, and the
        // type extra that screen must get; null means no type extra is set.
        String[][] menu = {{"薪资统计", "zhuzhuangtu_tongji", null}, {"通知公告", "tongzhi_gonggao", null},
                {"请假申请", "qingjia_lizhi_shenqing", "1"}, {"离职申请", "qingjia_lizhi_shenqing", "2"}};
        for (String[] item : menu) {
            click(page, item[0]);
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals("com.obtanix." + item[1], opened.getComponent().getClassName());
            assertEquals(item[2], opened.getStringExtra("type"));
        }
    }

    @Test
    public void salaryStatisticsDrawOneBarPerSalaryRecordWithItsMonthAndAmount() {
        JsonArray salaries = JsonParser.parseString(get("/index/xinzilist", "pageNo", "1")).getAsJsonObject().getAsJsonArray("datalist");
        zhuzhuangtu_tongji screen = Robolectric.buildActivity(zhuzhuangtu_tongji.class).setup().get();
        LinearLayout bars = screen.findViewById(R.id.bars);
        awaitShown(() -> bars.getChildCount() > 0);
        // One column per salary record on the first page, in the same order.
        assertEquals(salaries.size(), bars.getChildCount());
        int tallest = 0;
        for (int i = 0; i < salaries.size(); i++) {
            JsonObject salary = salaries.get(i).getAsJsonObject();
            LinearLayout column = (LinearLayout) bars.getChildAt(i);
            // Each column holds the amount text, then the bar, then the month text.
            assertEquals(salary.get("money").getAsString(), ((TextView) column.getChildAt(0)).getText().toString());
            assertEquals(salary.get("month").getAsString(), ((TextView) column.getChildAt(2)).getText().toString());
            tallest = Math.max(tallest, column.getChildAt(1).getLayoutParams().height);
        }
        // The tallest bar is 160 dp in pixels, so the largest amount fills the full height.
        assertEquals(myfunction.dip2px(screen, 160), tallest);
    }

    @Test
    public void noticesListTheCompanysNoticesAndOpenOne() {
        tongzhi_gonggao list = Robolectric.buildActivity(tongzhi_gonggao.class).setup().get();
        awaitShown(() -> shows(list, "五一劳动节放假通知"));
        // 季度技术分享会 is not shown in the list, while 五一劳动节放假通知 is.
        assertFalse(shows(list, "季度技术分享会"));
        tongzhi_gonggao_details detail = Robolectric.buildActivity(tongzhi_gonggao_details.class,
                tapRow(list, "五一劳动节放假通知")).setup().get();
        awaitShown(() -> shows(detail, "五一劳动节放假通知"));
        // The notice body is read from the HTML last loaded into the WebView.
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.mm_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("5月6日正常上班"));
    }

    @Test
    public void noticesRefreshAndLoadMoreAgainAfterTheNetworkComesBack() {
        tongzhi_gonggao list = Robolectric.buildActivity(tongzhi_gonggao.class).setup().get();
        awaitShown(() -> shows(list, "五一劳动节放假通知"));
        XRecyclerView rows = list.findViewById(R.id.mm_recyclerview);
        // The company's notices fill one page: the next page is empty, and the list then says so.
        refreshAndLoadMoreRecoverFromALostNetwork(list, () -> rows.setRefreshing(true), () -> loadMoreText(rows).equals("没有更多了"));
        // After all the refreshes and load-mores, the first notice is still listed.
        assertTrue(shows(list, "五一劳动节放假通知"));
    }
}
