/*
 * Robolectric tests for the settings, invitation, help, logout and support screens, all run
 * against the shared TestBackend, which is started before each test. Most tests log in a new user,
 * seed data through get on the server's endpoints, build the screen, and then wait until its views
 * or its RecyclerView rows show that data. rows turns the list's visible rows into "name phone;"
 * text, so the assertions can work on one string. The invitation-list test reuses
 * WorkJobsTest.refreshAndLoadMoreRecoverFromALostNetwork for the offline refresh and load-more
 * checks.
 */
package com.obtanix;

import static backend.TestBackend.await;
import static backend.TestBackend.awaitShown;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.os.Looper;

import backend.TestBackend;

import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.mmset;
import com.news.yijian_fankui;
import com.obtanix.data_bean.linaxi_kef_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void startBackend() {
        TestBackend.start();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts the list's rows show, row by row. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only rows laid out now are read, so rows not yet bound or not on screen are missing from
        // the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            // A row with no name view adds nothing, so only rows with a name view show up in the
            // result.
            out.append(name == null ? "" : name.getText() + " " + ((TextView) row.findViewById(R.id.phonenumber)).getText() + ";");
        }
        return out.toString();
    }

    @Test
    public void aUserRegisteredWithMyPhoneShowsInMyInvitations() {
        String me = TestBackend.logInNewUser("邀请人");
        // Registering with my login name as parentnumber is what links the new user to me; the
        // check code comes from TestBackend.sentCode for the same phone.
        assertTrue(get("/interfaces/userregist", "phonenumber", "13600000121", "password", "pw",
                "name", "被邀请人", "parentnumber", me, "validcode", TestBackend.sentCode("13600000121")).contains("\"000000\""));

        wode_yaoqing list = Robolectric.buildActivity(wode_yaoqing.class).setup().get();
        RecyclerView invited = list.findViewById(R.id.mm_recyclerview);
        // The list shows the invitee and hides the empty-list view.
        awaitShown(() -> rows(invited).contains("被邀请人 13600000121;"));
        assertEquals(View.GONE, list.findViewById(R.id.no_data).getVisibility());

        wode_yaoqing_home home = Robolectric.buildActivity(wode_yaoqing_home.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.mm_recyclerview);
        // The home screen lists the same invitee and also shows my login name in yaoqingma and
        // 0.00 in yidaoshou.
        awaitShown(() -> rows(homeList).contains("被邀请人 13600000121;") && me.equals(text(home, R.id.yaoqingma))
                && "0.00".equals(text(home, R.id.yidaoshou)));
    }

    @Test
    public void invitationListsRefreshAndLoadMoreAgainAfterTheNetworkComesBack() {
        String me = TestBackend.logInNewUser("邀请十一人");
        for (int i = 1; i <= 11; i++) {
            // Phones run 13600000201 to 13600000211 and names 受邀01 to 受邀11, e.g. i = 7 gives
            // 13600000207 and 受邀07.
            String phone = String.format("136000002%02d", i);
            assertTrue(get("/interfaces/userregist", "phonenumber", phone, "password", "pw", "name", String.format("受邀%02d", i),
                    "parentnumber", me, "validcode", TestBackend.sentCode(phone)).contains("\"000000\""));
        }
        // Both invitation screens are checked the same way: 受邀10 is on the first page, 受邀11 only
        // on the next.
        for (Class<? extends Activity> screen : Arrays.asList(wode_yaoqing.class, wode_yaoqing_home.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            XRecyclerView invited = list.findViewById(R.id.mm_recyclerview);
            awaitShown(() -> rows(invited).contains("受邀10 13600000210;"));
            assertFalse(rows(invited).contains("受邀11"));
            // A pull here is setRefreshing(true) on the XRecyclerView, and the next page counts as
            // shown once 受邀11 has its row.
            WorkJobsTest.refreshAndLoadMoreRecoverFromALostNetwork(list, () -> invited.setRefreshing(true),
                    () -> rows(invited).contains("受邀11 13600000211;"));
        }
    }

    @Test
    public void myQrCodeOpensWithThePictureOfMyInviteCode() {
        TestBackend.logInNewUser("二维码");
        wode_yaoqing_home home = Robolectric.buildActivity(wode_yaoqing_home.class).setup().get();
        // The click is repeated on each poll until the screen starts an activity.
        await(() -> {
            click(home, "我的二维码");
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(wode_yaoqing_erweima.class.getName(), next.getComponent().getClassName());
        // The started Intent is handed on, so the QR screen gets whatever extras home put in.
        ImageView picture = Robolectric.buildActivity(wode_yaoqing_erweima.class, next).setup().get().findViewById(R.id.erweimaaa);
        // get_glide4_config_hu sizes a loaded picture to 200 x 200; its placeholder and error images are smaller.
        await(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 200);
    }

    @Test
    public void aUserWithNoInviteesSeesTheEmptyList() {
        TestBackend.logInNewUser("没有邀请");
        wode_yaoqing list = Robolectric.buildActivity(wode_yaoqing.class).setup().get();
        awaitShown(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("", rows(list.findViewById(R.id.mm_recyclerview)));
    }

    @Test
    public void helpShowsItsListAndOpensFeedback() {
        bangzhu_fankui help = Robolectric.buildActivity(bangzhu_fankui.class).setup().get();
        RecyclerView list = help.findViewById(R.id.mm_recyclerview_mmcc);
        // The help list is expected to have 10 children, and the first 9 to carry the same help
        // text.
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals("帮助信息，我的帮助...", ((TextView) list.getChildAt(i).findViewById(R.id.help_text)).getText().toString());
        }
        click(help, "意见反馈");
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(yijian_fankui.class.getName(), next.getComponent().getClassName());
        assertEquals("意见反馈", text(Robolectric.buildActivity(yijian_fankui.class, next).setup().get(), R.id.show_title));
    }

    private static AlertDialog confirmLogout(mmset settings) {
        click(settings, "退出登录");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the latest dialog asks this exact question; the dialog is returned so that
        // the caller can pick a button.
        assertEquals("你确定要退出吗?", String.valueOf(shadowOf(dialog).getMessage()));
        return dialog;
    }

    @Test
    public void logOutClearsTheTokenAfterConfirmingAndCancellingKeepsIt() {
        TestBackend.logInNewUser("退出的人");
        String token = myfunction.get_config("token");
        mmset settings = Robolectric.buildActivity(mmset.class).setup().get();
        confirmLogout(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's work for three seconds of clock, so anything posted by the button
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Cancelling keeps the stored token and leaves settings open.
        assertEquals(token, myfunction.get_config("token"));
        assertFalse(settings.isFinishing());

        confirmLogout(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Confirming empties the token, finishes settings, and the info call's answer then carries
        // "000001".
        assertEquals("", myfunction.get_config("token"));
        assertTrue(settings.isFinishing());
        assertTrue(get("/interfaces/info").contains("\"000001\""));
    }

    @Test
    public void eachSettingsPageOpensFromSettingsWithItsTitle() throws ClassNotFoundException {
        TestBackend.logInNewUser("设置");
        mmset settings = Robolectric.buildActivity(mmset.class).setup().get();
        // Each pair is the settings text to click and the title the opened screen must show.
        String[][] pages = {{"修改密码", "修改密码"}, {"账号安全", "账号与安全"}, {"红包", "红包明细"},
                {"帮助与反馈", "帮助与反馈"}, {"联系客服", "联系客服"}, {"关于我们", "关于亿科"}};
        for (String[] page : pages) {
            click(settings, page[0]);
            Intent next = shadowOf(settings).getNextStartedActivity();
            Activity opened = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertEquals(page[1], text(opened, R.id.show_title));
        }
    }

    @Test
    public void contactSupportShowsTheServersText() {
        String text = new Gson().fromJson(get("/index/gettext", "type", "lxkf"), linaxi_kef_bean.class).getText();
        // A text containing "<" fails here, and the assertion message is the text itself.
        assertFalse(text, text.contains("<"));
        lianxi_kefu support = Robolectric.buildActivity(lianxi_kefu.class).setup().get();
        // The view must end up with exactly the server's text.
        await(() -> text.equals(text(support, R.id.lianxikefu)));
    }
}
