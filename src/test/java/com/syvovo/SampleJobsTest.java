/*
 * Opens each sample screen under Robolectric against a TestBackend started for each test. It
 * checks lists, dialogs, a form, a picture upload, the guide, the push controls and a WebView
 * bridge through visible texts, the log, toasts and started intents. Many lists post their updates
 * with a delay, so conditions that wait on them use showsLater, which advances the main looper by
 * one second on every await poll. Results that a screen only logs are read back with logged
 * through ShadowLog.
 */
package com.syvovo;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import backend.SampleRoutes;
import backend.TestBackend;

import cn.jpush.android.api.JPushInterface;

import com.alrazo.bottom_cengx;
import com.alrazo.selecte_xuanxiang_ceng;
import com.alrazo.test_bottom_select;
import com.alrazo.test_data_fenlei;
import com.andreabaccega.widget.FormEditText;
import com.google.gson.JsonObject;
import com.mczpappkk.m3k_dd_4k.R;
import com.mmJPush.JPushMainActivity;
import com.mycommon.SettingSPUtils;
import com.news.test_news_list;
import com.syvovo.mm_bridgewebview.mm_test1;
import com.syvovo.mm_bridgewebview.mm_test2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SampleJobsTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /**
     * Counts the TextViews whose text contains the argument, ignoring case, shown or not; unlike
     * HomeJobsTest's shows, it neither requires an exact match nor filters by visibility.
     */
    private static int count(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    private static boolean shows(Activity screen, String text) {
        return count(screen, text) > 0;
    }

    /** Whether the screen shows the text once its lists' delayed updates (1 s) have run. */
    private static boolean showsLater(Activity screen, String text) {
        // Advances the main looper's clock by one second and runs the tasks that fall due before
        // looking; inside await this repeats on every poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shows(screen, text);
    }

    /** Taps the row that shows this text (rows listen on their whole item). */
    private static void tapRow(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view that contains the text is taken, and its parent row receives the click;
        // with no match, get(0) throws.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    private static boolean logged(String message) {
        // Compares whole log messages exactly, under any tag.
        return ShadowLog.getLogs().stream().anyMatch(l -> message.equals(l.msg));
    }

    /** The first ViewPager inside a view (the banner's and the guide's pages). */
    private static ViewPager pager(View view) {
        // Depth-first search: returns the view itself if it is a ViewPager, otherwise the first
        // one found among its children in order, otherwise null.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String opened(Activity screen) {
        // Takes one started intent off the queue and returns its class name; it throws if nothing
        // was started or the intent names no component.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachIndexButtonOpensItsScreen() {
        zz_index_function index = Robolectric.buildActivity(zz_index_function.class).setup().get();
        // Each pair is a button label and the simple class name it must start inside com.syvovo;
        // all the clicks happen on one index screen, and each opened call takes one intent off the
        // queue.
        String[][] buttons = {{"列表", "test_listview"}, {"GreenDao", "test_GreenDao"}, {"上传图片", "pic_selecteddd_simple"},
                {"轮播图", "banner"}, {"网页交互", "bridge_webview"}, {"表单验证", "nmEditText"}, {"启动图", "qidongye"},
                {"引导页", "xui_yindaoye2"}, {"弹出层", "mmz_alertCeng"}, {"简单列表", "bcbc_test_simple_listview"},
                {"标签页列表", "mmz_tablayout_viewpage"}};
        for (String[] button : buttons) {
            click(index, button[0]);
            assertEquals("com.syvovo." + button[1], opened(index));
        }
        banner banner = Robolectric.buildActivity(banner.class).setup().get();
        // The banner sample's pager has three pages.
        assertEquals(3, pager(banner.findViewById(R.id.mm_cc_banner)).getAdapter().getCount());
    }

    @Test
    public void listSamplesLoadAgainAfterAFailedPage() {
        test_listview list = Robolectric.buildActivity(test_listview.class).setup().get();
        await(() -> showsLater(list, "升降桌"));
        // Each list is first seen loaded; then its RecyclerView goes to
        // refreshAndLoadMoreFailOffline with a condition that its first row is shown again.
        TestBackend.refreshAndLoadMoreFailOffline(list.findViewById(R.id.mm_recyclerview), () -> showsLater(list, "升降桌"));

        test_news_list news = Robolectric.buildActivity(test_news_list.class).setup().get();
        await(() -> showsLater(news, "考勤打卡规则调整"));
        TestBackend.refreshAndLoadMoreFailOffline(news.findViewById(R.id.mm_recyclerview), () -> showsLater(news, "考勤打卡规则调整"));

        mmz_tablayout_viewpage tabs = Robolectric.buildActivity(mmz_tablayout_viewpage.class).setup().get();
        await(() -> showsLater(tabs, "安全帽"));
        // The tab sample's lists live in fragments that FragmentPagerAdapter tags as
        // android:switcher:<pager id>:<position>, and position 0 is the first tab.
        TestBackend.refreshAndLoadMoreFailOffline(tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:"
                + R.id.viewpage_vp + ":0").getView().findViewById(R.id.mm_recyclerview), () -> showsLater(tabs, "安全帽"));
    }

    @Test
    public void listSamplesShowTheServersRowsAndTheTabSampleOneListPerTab() {
        test_listview list = Robolectric.buildActivity(test_listview.class).setup().get();
        await(() -> showsLater(list, "升降桌"));
        // The first list holds 升降桌 and 办公椅 but not 工装外套.
        assertTrue(shows(list, "办公椅"));
        assertFalse(shows(list, "工装外套"));

        test_news_list news = Robolectric.buildActivity(test_news_list.class).setup().get();
        await(() -> showsLater(news, "考勤打卡规则调整"));

        mmz_tablayout_viewpage tabs = Robolectric.buildActivity(mmz_tablayout_viewpage.class).setup().get();
        await(() -> showsLater(tabs, "安全帽"));
        assertTrue(shows(tabs, "劳保手套"));
        ViewPager pager = tabs.findViewById(R.id.viewpage_vp);
        // Six tabs, the last titled 已完成; after switching to it, count also sees views that are not
        // shown, so 安全帽 is counted across every fragment the pager keeps.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("已完成", pager.getAdapter().getPageTitle(5));
        pager.setCurrentItem(5);
        await(() -> showsLater(tabs, "安全帽") && count(tabs, "安全帽") == 4);

        Robolectric.buildActivity(test_data_fenlei.class).setup();
        // This screen's data is checked only through the log, by a message that contains 待审批.
        await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("待审批")));

        bcbc_test_simple_listview simple = Robolectric.buildActivity(bcbc_test_simple_listview.class).setup().get();
        // No wait is needed here: the 标题20 row is already present right after setup.
        assertTrue(shows(simple, "标题20"));
    }

    @Test
    public void choosingFromADialogListOrASelectorHandsTheItemBack() {
        mmz_alertCeng alert = Robolectric.buildActivity(mmz_alertCeng.class).setup().get();
        click(alert, "选择列表");
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView rows = list.findViewById(R.id.mm_recyclerview_mmc);
        // The dialog's list has 16 rows; the view built for row 3 is clicked, which must log
        // 3__标题3 and dismiss the dialog.
        assertEquals(16, rows.getAdapter().getCount());
        rows.getAdapter().getView(3, null, rows).performClick();
        await(() -> logged("接收普通：3__标题3"));
        assertFalse(list.isShowing());

        // Each selector screen hands back the tapped row, and the log shows it as 接收普通： followed
        // by the two values joined by __.
        tapRow(Robolectric.buildActivity(test_bottom_select.class).setup().get(), "我是测试分类2");
        await(() -> logged("接收普通：我是测试分类2__1"));
        tapRow(Robolectric.buildActivity(bottom_cengx.class).setup().get(), "我是测试分类5");
        await(() -> logged("接收普通：我是测试分类5__1"));
        tapRow(Robolectric.buildActivity(selecte_xuanxiang_ceng.class).setup().get(), "标题4");
        await(() -> logged("接收普通：标题4__描述4"));
    }

    @Test
    public void theFormFlagsEmptyAndInvalidFieldsAndPassesAValidForm() {
        nmEditText form = Robolectric.buildActivity(nmEditText.class).setup().get();
        FormEditText email = form.findViewById(R.id.et_firstname);
        FormEditText phone = form.findViewById(R.id.et_firstname222);
        click(form, "验证");
        // With both fields empty, a dialog appears and each field carries its own error.
        assertEquals("未通过...", dialogMessage());
        assertEquals("请填写邮箱", String.valueOf(email.getError()));
        assertEquals("请填写手机号", String.valueOf(phone.getError()));

        email.setText("a@b");
        phone.setText("13800000000");
        click(form, "验证");
        // With a phone filled in, a@b still fails the email format check.
        assertEquals("邮箱格式不对", String.valueOf(email.getError()));

        email.setText("hr@example.com");
        click(form, "验证");
        assertEquals("全部通过验证", dialogMessage());
    }

    @Test
    public void thePictureSampleUploadsAChosenPictureWithItsFields() throws Exception {
        // start returns the Backend whose uploads are counted; the count taken beforehand puts
        // this test's two uploads at before and before + 1.
        Backend backend = TestBackend.start();
        int before = SampleRoutes.uploads(backend).size();
        File picture = File.createTempFile("pick", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        // Arbitrary bytes are written to a temp file, and the server's stored copies are later
        // compared with them byte for byte.
        Files.write(picture.toPath(), bytes);
        pic_selecteddd_simple screen = Robolectric.buildActivity(pic_selecteddd_simple.class).setup().get();
        click(screen, "选择图片");
        // Item 1 of the chooser dialog starts the picker for a result; idling the looper lets that
        // start happen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers the picker with a result list that holds only the temp file's path.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        assertEquals(picture.getPath(), ((TextView) screen.findViewById(R.id.show_mm_picc)).getText().toString());
        // One chosen picture leads to two uploads.
        await(() -> SampleRoutes.uploads(backend).size() == before + 2);

        JsonObject auth = null;
        for (int i = before; i < before + 2; i++) {
            JsonObject upload = SampleRoutes.uploads(backend).get(i).getAsJsonObject();
            // The two uploads may arrive in either order, so each is recognised by its file field:
            // logo marks the one checked after the loop, and userIcoFile the one checked right
            // away.
            auth = upload.has("logo") ? upload : auth;
            if (upload.has("userIcoFile")) {
                assertEquals("a1", upload.get("title").getAsString());
                assertFile(bytes, upload.get("userIcoFile").getAsString());
            }
        }
        assertEquals("河南省", auth.get("true_name").getAsString());
        assertEquals("10000000000", auth.get("mobile").getAsString());
        assertFile(bytes, auth.get("logo").getAsString());
    }

    private static void assertFile(byte[] expected, String url) throws Exception {
        // Downloads the stored file from the URL the upload reported and compares its body with
        // the bytes that were written.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(Arrays.equals(expected, response.body().bytes()));
        }
    }

    @Test
    public void theGuideShowsItsPagesAndKeepsItsSeenSetting() {
        // The setting reads as a first open before the guide is built, and building the guide
        // clears it.
        assertTrue(SettingSPUtils.getInstance().isFirstOpen());
        xui_yindaoye2 guide = Robolectric.buildActivity(xui_yindaoye2.class).setup().get();
        assertFalse(SettingSPUtils.getInstance().isFirstOpen());
        ViewPager pages = pager(guide.findViewById(R.id.mm_guide));
        assertEquals(3, pages.getAdapter().getCount());
        // Moving to page 2, the last of three, and idling makes 立即体验 clickable; its click is only
        // logged.
        pages.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(guide, "立即体验");
        assertTrue(logged("------------------ccc:点击最后一张跳转位置-------------------"));
    }

    @Test
    public void thePushSampleStartsAndStopsPushAndShowsTheRegistrationId() throws Exception {
        ztest_jpush push = Robolectric.buildActivity(ztest_jpush.class).setup().get();
        // JPushInterface keeps a static sStopped flag, read by reflection to see whether starting
        // and stopping took effect.
        Field stopped = JPushInterface.class.getDeclaredField("sStopped");
        stopped.setAccessible(true);
        click(push, "开启推送");
        assertFalse(stopped.getBoolean(null));
        click(push, "停止推送");
        assertTrue(stopped.getBoolean(null));
        click(push, "获取注册ID");
        String id = ShadowToast.getTextOfLatestToast();
        // The toast holds the registration id, which is checked only by its length.
        assertEquals(19, id.length());
        click(push, "打开推送页");
        assertEquals(JPushMainActivity.class.getName(), opened(push));
        JPushMainActivity main = Robolectric.buildActivity(JPushMainActivity.class).setup().get();
        // A newly built JPushMainActivity shows the same id after its RegistrationID prefix.
        assertEquals("RegistrationID: " + id, ((TextView) main.findViewById(R.id.show_msg)).getText().toString());
    }

    @Test
    public void aCallFromThePageReachesItsJavaHandler() throws Exception {
        bridge_webview bridge = Robolectric.buildActivity(bridge_webview.class).setup().get();
        click(bridge, "测试一");
        assertEquals(mm_test1.class.getName(), opened(bridge));
        click(bridge, "测试二");
        assertEquals(mm_test2.class.getName(), opened(bridge));

        mm_test1 one = Robolectric.buildActivity(mm_test1.class).setup().get();
        // Takes the object registered on the WebView as WebViewJavascriptBridge and calls its
        // callHandler by reflection, as page script would, with submitFromWeb, 你好Java and
        // showAnswer.
        Object page = shadowOf((android.webkit.WebView) one.findViewById(R.id.mm_webview)).getJavascriptInterface("WebViewJavascriptBridge");
        page.getClass().getMethod("callHandler", String.class, String.class, String.class).invoke(page, "submitFromWeb", "你好Java", "showAnswer");
        await(() -> shows(one, "网页传来：你好Java"));

        mm_test2 two = Robolectric.buildActivity(mm_test2.class).setup().get();
        page = shadowOf((android.webkit.WebView) two.findViewById(R.id.mm_webview)).getJavascriptInterface("WebViewJavascriptBridge");
        // The second page goes through the bridge's send method instead, and its answer appears
        // with the 网页消息： prefix.
        page.getClass().getMethod("send", String.class, String.class).invoke(page, "来自网页的消息", "showAnswer");
        await(() -> shows(two, "网页消息：来自网页的消息"));
    }
}
