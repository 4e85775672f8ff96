/*
 * Drives the launcher activity symenix and its login screen under Robolectric against a fresh
 * TestBackend for each test, and checks what each screen shows or which activity it starts. A test
 * logs users in through TestBackend and reads the expected rows straight from the server with get.
 * It then builds the activity and polls with await until shows finds those texts. Started screens
 * are read from the shadow's queue of started activities, so each check takes one intent off that
 * queue. The shared session state is myfunction's config (token, uid, nickname), whose token is
 * emptied before every test.
 */
package com.symenix;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.TestBackend;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.UserLogin;
import com.news.liaotian_chat;
import com.news.yitouzhiwei;
import com.rendador.user_info_bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before each test: it starts a new backend and empties the token, so the home screen
     * starts logged out unless the test logs in. It also grants the camera, storage and location
     * permissions up front, so the screens find them already held.
     */
    @Before
    public void startBackend() {
        TestBackend.start();
        myfunction.set_config("token", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A field of the first row the server lists at this path. */
    private static String first(String path, String field, String... params) {
        // Parses the answer, takes the array under datalist and reads one field of element 0 as a
        // string; an empty list or a missing array or field throws, which fails the test.
        return JsonParser.parseString(get(path, params)).getAsJsonObject().getAsJsonArray("datalist")
                .get(0).getAsJsonObject().get(field).getAsString();
    }

    /** Whether a shown view of the screen holds exactly this text. */
    static boolean shows(Activity screen, String text) {
        // findViewsWithText collects the TextViews whose text contains the argument, ignoring
        // case, so the filter below keeps only exact matches that are shown with every ancestor
        // visible; text in a hidden tab does not count.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> ((TextView) v).getText().toString().equals(text) && v.isShown());
    }

    private static String started(Activity screen) {
        // Takes one intent off the queue and names it by component class, or by action for an
        // implicit intent such as a settings screen; it returns null when nothing was started, and
        // a second call sees the next start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    private static symenix open() {
        // setup runs create, start, resume and visible, so the screen's first requests have
        // already been made when this returns.
        return Robolectric.buildActivity(symenix.class).setup().get();
    }

    /**
     * Opens the home screen and waits until the home tab has come with the user info, as a user
     * sees it before taking a footer tab: that answer puts the home tab back when it comes later.
     */
    private static symenix openAtTheHomeTab() {
        symenix home = open();
        // One child in main_content is taken as the home tab fragment being attached.
        await(() -> ((ViewGroup) home.findViewById(R.id.main_content)).getChildCount() == 1);
        return home;
    }

    @Test
    public void withoutATokenTheLoginShowsAndLoggingInOpensTheHomeTab() {
        symenix start = open();
        // The token was emptied in setup, so the home screen hands over to the login screen.
        assertEquals(UserLogin.class.getName(), started(start));
        String phone = TestBackend.logInNewUser("孙七");
        // The uid that logInNewUser left in config is kept for the final check; the session is
        // then wiped, so the login screen has to restore all three values.
        String id = myfunction.get_config("uid");
        myfunction.set_config("token", "");
        myfunction.set_config("uid", "");
        myfunction.set_config("nickname", "");

        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        click(login, "登录");
        // An empty phone field is rejected with a dialog that is already up when click returns, so
        // it is not awaited.
        assertEquals("请输入手机号", dialogMessage());
        ((EditText) login.findViewById(R.id.tel)).setText(phone);
        ((EditText) login.findViewById(R.id.pass)).setText("wrong");
        click(login, "登录");
        // A wrong password is only refused by the server's answer, so the dialog is awaited, and
        // no token may be stored.
        await(() -> "手机号或密码错误".equals(dialogMessage()));
        assertEquals("", myfunction.get_config("token"));

        ((EditText) login.findViewById(R.id.pass)).setText("secret");
        click(login, "登录");
        // A good login stores the token, uid and nickname, starts the home screen and finishes the
        // login screen.
        await(() -> !myfunction.get_config("token").isEmpty());
        assertEquals(symenix.class.getName(), started(login));
        assertEquals(id, myfunction.get_config("uid"));
        assertEquals("孙七", myfunction.get_config("nickname"));
        assertTrue(login.isFinishing());

        // Expected texts come from the server's own first rows: the first category, the first
        // child of that category's treeCode, and the first company and position.
        String category = first("/index/indexclassifysmlist", "treeName");
        String child = first("/index/classifysmchilds", "treeName", "treeCode", first("/index/indexclassifysmlist", "treeCode"));
        String company = first("/index/indexcompanylist", "name");
        String address = first("/index/indexcompanylist", "adress");
        String position = first("/index/indexpplist", "zhiweie");
        symenix home = open();
        // The lists load separately, so all four texts are awaited together; the address belongs
        // to the company row and is checked afterwards.
        await(() -> shows(home, category) && shows(home, child) && shows(home, company) && shows(home, position));
        assertTrue(shows(home, address));
        ViewGroup banner = home.findViewById(R.id.mm_cc_banner);
        ViewPager pages = null;
        // The banner holds its ViewPager among other children; the loop keeps the last direct
        // child that is a ViewPager.
        for (int i = 0; i < banner.getChildCount(); i++) {
            pages = banner.getChildAt(i) instanceof ViewPager ? (ViewPager) banner.getChildAt(i) : pages;
        }
        assertEquals(2, pages.getAdapter().getCount());
        // A newly registered user gets the 首页 footer and not 工作; the seeded employee below gets
        // the reverse.
        assertTrue(shows(home, "首页") && !shows(home, "工作"));
    }

    @Test
    public void theAppliedShortcutOpensTheAppliedList() {
        TestBackend.logInNewUser("钱十一");
        symenix home = open();
        await(() -> shows(home, "已投职位"));
        click(home, "已投职位");
        Intent next = shadowOf(home).getNextStartedActivity();
        // The shortcut passes querytype 3, and that same intent is used to build yitouzhiwei so
        // its title can be checked.
        assertEquals("3", next.getStringExtra("querytype"));
        assertEquals("已投递职位", ((TextView) Robolectric.buildActivity(yitouzhiwei.class, next).setup().get()
                .findViewById(R.id.show_title)).getText().toString());
    }

    @Test
    public void eachFooterTabShowsItsContentFromTheServer() {
        String other = TestBackend.logInNewUser("周八");
        String meName = "吴九";
        String me = TestBackend.logInNewUser(meName);
        String meId = new Gson().fromJson(get("/interfaces/info"), user_info_bean.class).getUserinfo().getId();
        get("/msg/send", "receivertype", "2", "receiverid", "1", "msgtype", "1", "content", "请问还招人吗");
        TestBackend.logIn(other, "secret");
        get("/msg/send", "receivertype", "1", "receiverid", meId, "msgtype", "1", "content", "你好");
        TestBackend.logIn(me, "secret");

        symenix home = openAtTheHomeTab();
        // Footer 3 must list 周八 with 你好, footer 4 the message 吴九 sent, and footer 5 吴九's name and
        // the phone that logInNewUser returned.
        home.findViewById(R.id.footer_3_linear).performClick();
        await(() -> shows(home, "周八") && shows(home, "你好"));
        home.findViewById(R.id.footer_4_linear).performClick();
        await(() -> shows(home, "请问还招人吗"));
        home.findViewById(R.id.footer_5_linear).performClick();
        await(() -> shows(home, meName) && shows(home, me));
    }

    @Test
    public void theHomeTabOutlivesARecreateAndABannerAnswerAfterLeaving() {
        TestBackend.logInNewUser("冯十二");
        ActivityController<symenix> controller = Robolectric.buildActivity(symenix.class).setup();
        ViewGroup content = controller.get().findViewById(R.id.main_content);
        await(() -> content.getChildCount() == 1);
        // Recreate builds a new activity from the same controller; the home footer must come back
        // in the selected colour, with exactly one fragment in main_content.
        controller.recreate();
        symenix home = controller.get();
        int selected = home.getResources().getColor(R.color.colorRed222);
        await(() -> ((TextView) home.findViewById(R.id.footer_1_text)).getCurrentTextColor() == selected);
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.main_content)).getChildCount());

        ((HomeIndexFragment1) home.getSupportFragmentManager().findFragmentById(R.id.main_content)).flash_mmcdata();
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        // A condition that depends only on time keeps await's loop running for one second.
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aFailedCompanyListClosesItsLoadingDialog() {
        TestBackend.logInNewUser("卫十三");
        symenix home = openAtTheHomeTab();
        TestBackend.goOffline();
        // With the backend offline, the request behind footer 4 fails, and the 加载中... dialog must
        // not stay up.
        home.findViewById(R.id.footer_4_linear).performClick();
        await(() -> !"加载中...".equals(dialogMessage()));
    }

    @Test
    public void theSeededEmployeeGetsTheWorkTabAndTheContactButton() {
        // Logs in a seeded account with its fixed password, and fetches its info to learn the name
        // and company id to expect.
        TestBackend.logIn("13700000001", "work123");
        user_info_bean employee = new Gson().fromJson(get("/interfaces/info"), user_info_bean.class);
        symenix home = open();
        await(() -> shows(home, employee.getUserinfo().getName()) && shows(home, "在线打卡"));
        // For this account the footer has 工作 in place of 首页, and no 投递 tab.
        assertTrue(shows(home, "工作") && !shows(home, "首页") && !shows(home, "投递"));
        click(home, "联系公司");
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(liaotian_chat.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the employee's company id as the other party and usertype 2.
        assertEquals(employee.getCompany().getId(), chat.getStringExtra("duifang_uid"));
        assertEquals("2", chat.getStringExtra("usertype"));
    }

    @Test
    public void aNewerServerVersionOffersTheUpdateAndAnEqualOneDoesNothing() {
        TestBackend.logInNewUser("郑十");
        String position = first("/index/indexpplist", "zhiweie");
        symenix same = open();
        await(() -> shows(same, position));
        get("/index/gettext", "type", "virsiontext");
        assertNull(started(same));

        // Setting the installed version code to 0 makes the server's version newer for the next
        // screen that opens.
        shadowOf(same.getPackageManager()).getInternalMutablePackageInfo(same.getPackageName()).versionCode = 0;
        symenix older = open();
        // The update path first opens the unknown-sources setting; answering it with RESULT_OK
        // leads to the dialog whose title carries the server's version.
        await(() -> shadowOf(older).peekNextStartedActivity() != null);
        Intent settings = shadowOf(older).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(older).receiveResult(settings, Activity.RESULT_OK, null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).equals("发现新版本 1.0"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsClearedAndTheLoginShows() {
        myfunction.set_config("token", "stale-token");
        symenix home = open();
        // A token the backend does not know is dropped from config, and the home screen starts the
        // login screen and finishes.
        await(() -> UserLogin.class.getName().equals(started(home)));
        assertEquals("", myfunction.get_config("token"));
        assertTrue(home.isFinishing());
    }
}
