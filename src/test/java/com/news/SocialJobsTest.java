package com.news;

import static backend.TestBackend.await;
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
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import backend.TestBackend;

import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.mmshenqingHaoyouList_Adapter;
import com.news.data_bean.add_f_listbean;
import com.rendador.user_info_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Logs in and keeps the user's id and name as the login screen does. */
    private static String logIn(String phone) {
        TestBackend.logIn(phone, "secret");
        user_info_bean me = new Gson().fromJson(get("/interfaces/info"), user_info_bean.class);
        myfunction.set_config("uid", me.getUserinfo().getId());
        myfunction.set_config("nickname", me.getUserinfo().getName());
        return me.getUserinfo().getId();
    }

    /** Lets time pass on the main looper (screens show answers after a delay) until done holds. */
    private static void waitFor(BooleanSupplier done) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return !found.isEmpty();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String friendsOf(String phone) {
        logIn(phone);
        return get("/index/myfriendlist", "pageNo", "1", "cat_id", "12");
    }

    /** The friends tab's request list, filled as the main screen fills it. */
    private static Activity requestList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = new XRecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(host));
        mmshenqingHaoyouList_Adapter adapter = new mmshenqingHaoyouList_Adapter(host);
        list.setAdapter(adapter);
        adapter.setListAll(new Gson().fromJson(get("/index/appfriendlist", "page", "1", "cat_id", "12"),
                add_f_listbean.class).getDatalist());
        return host;
    }

    private static sousuo_haoyou search(String keyword) {
        sousuo_haoyou screen = Robolectric.buildActivity(sousuo_haoyou.class,
                new Intent().putExtra("keyword", keyword)).setup().get();
        waitFor(() -> shows(screen, "加好友") || screen.findViewById(R.id.no_data).isShown());
        return screen;
    }

    @Test
    public void searchSendRequestAcceptAndBothAreFriends() {
        String a = TestBackend.logInNewUser("好友甲");
        String b = TestBackend.logInNewUser("好友乙");
        logIn(a);
        sousuo_haoyou screen = search(b);
        assertTrue(shows(screen, "好友乙"));
        click(screen, "加好友");
        waitFor(() -> "添加成功".equals(dialogMessage()));

        logIn(b);
        Activity requests = requestList();
        assertTrue(shows(requests, "好友甲"));
        assertTrue(shows(requests, a));
        click(requests, "同意");
        assertEquals("你确定同意吗?", dialogMessage());
        confirm();
        waitFor(() -> friendsOf(b).contains("好友甲"));
        assertTrue(friendsOf(a).contains("好友乙"));
        logIn(b);
        assertFalse(get("/index/appfriendlist", "page", "1").contains("好友甲"));
    }

    @Test
    public void repeatedRequestIsRefusedRejectMakesNoFriendsAndEmptySearchFindsNobody() {
        String a = TestBackend.logInNewUser("拒绝甲");
        String b = TestBackend.logInNewUser("拒绝乙");
        logIn(a);
        sousuo_haoyou screen = search("拒绝乙");
        click(screen, "加好友");
        waitFor(() -> "添加成功".equals(dialogMessage()));
        click(screen, "加好友");
        waitFor(() -> "已发送过好友申请，请等待对方同意".equals(dialogMessage()));

        logIn(b);
        click(requestList(), "拒绝");
        confirm();
        waitFor(() -> !get("/index/appfriendlist", "page", "1").contains("拒绝甲"));
        assertFalse(friendsOf(b).contains("拒绝甲"));

        assertTrue(search("").findViewById(R.id.no_data).isShown());
    }
}
