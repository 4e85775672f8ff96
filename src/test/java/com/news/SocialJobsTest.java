/*
 * Tests friends, the user page, the moments feed and chat by building screens under Robolectric
 * against TestBackend and switching between several new users within one test. Login is kept in
 * myfunction's shared config ('token', 'uid'), so tests log in again as a screen's user before
 * waiting on that screen. waitFor advances the main looper in 100 ms steps, because screens post
 * their answers after a delay. Setup is often done by calling server routes directly with get, and
 * results are checked both on screen and in the server's answers. Several tests go offline to
 * check that lists and chat end their loading and recover once the server answers again.
 */
package com.news;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.TestBackend;

import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.mmshenqingHaoyouList_Adapter;
import com.news.data_bean.add_f_listbean;
import com.news.data_bean.quanli_list_bean;
import com.obtanix.show_chat_picc;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Before
    public void startBackend() {
        // Each test starts with the server up; tests that go offline call start again themselves
        // where they need it.
        TestBackend.start();
    }

    @Test
    public void userPageEndsItsSpinnerWithoutAListOrANetwork() {
        // Logged out (as after an expired login): the server answers without a list or user info.
        myfunction.set_config("token", "");
        User_info2 page = Robolectric.buildActivity(User_info2.class, new Intent().putExtra("userid", "1")).setup().get();
        com.zhouyou.recyclerview.XRecyclerView list = page.findViewById(R.id.mm_recyclerview);
        // A load started on the list must also end, first with the server answering without data,
        // then after goOffline.
        TestBackend.loadMoreStartsAndEnds(list);
        TestBackend.goOffline();
        // Starts a new load on the list while offline.
        list.setRefreshing(true);
        TestBackend.loadMoreStartsAndEnds(list);
    }

    /** Logs in as the login screen does (keeping the user's id and name); answers the id. */
    private static String logIn(String phone) {
        TestBackend.logIn(phone, "secret");
        // The login writes the uid config, so this returns the id of the user just logged in.
        return myfunction.get_config("uid");
    }

    /** Lets time pass on the main looper (screens show answers after a delay) until done holds. */
    private static void waitFor(BooleanSupplier done) {
        await(() -> {
            // Each check first advances the main looper by 100 ms, so posted delays run out while
            // await repeats the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Unlike the exact-match lookup in ProfileJobsTest, any case-insensitive substring counts
        // here, so a row holding a phone among other text matches. Views not currently shown are
        // dropped, so hidden rows or empty-state views are ignored.
        found.removeIf(v -> !v.isShown());
        return !found.isEmpty();
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog, the confirmation that accept, reject
        // and delete each ask for here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String friendsOf(String phone) {
        // Leaves the login as phone's user, so callers log in again where it matters.
        logIn(phone);
        return get("/index/myfriendlist", "pageNo", "1", "cat_id", "12");
    }

    /** The friends tab's request list, filled as the main screen fills it. */
    private static Activity requestList() {
        // The adapter is put in a plain activity and given the current login's pending requests
        // straight from /index/appfriendlist.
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
        // Ready when either a result row with its '加好友' label or the no_data view is shown.
        waitFor(() -> shows(screen, "加好友") || screen.findViewById(R.id.no_data).isShown());
        return screen;
    }

    @Test
    public void searchSendRequestAcceptAndBothAreFriends() {
        // Each call logs in the new user and returns its phone; the later user stays logged in
        // until logIn switches.
        String a = TestBackend.logInNewUser("好友甲");
        String b = TestBackend.logInNewUser("好友乙");
        logIn(a);
        // Searching by b's phone must find b's name.
        sousuo_haoyou screen = search(b);
        assertTrue(shows(screen, "好友乙"));
        click(screen, "加好友");
        waitFor(() -> "添加成功".equals(dialogMessage()));

        logIn(b);
        Activity requests = requestList();
        assertTrue(shows(requests, "好友甲"));
        // The request row shows a's phone as well as the name.
        assertTrue(shows(requests, a));
        click(requests, "同意");
        assertEquals("你确定同意吗?", dialogMessage());
        confirm();
        // Acceptance is checked in both users' friend lists on the server; friendsOf logs in as
        // each one in turn.
        waitFor(() -> friendsOf(b).contains("好友甲"));
        assertTrue(friendsOf(a).contains("好友乙"));
        logIn(b);
        // Once accepted, the request is gone from b's pending list.
        assertFalse(get("/index/appfriendlist", "page", "1").contains("好友甲"));
        // The recommended list is expected to hold that literal once, counted as the number of
        // split pieces minus one.
        assertEquals(1, get("/index/tjfriendlist", "pageNo", "1").split("陈明").length - 1);
    }

    @Test
    public void repeatedRequestIsRefusedRejectMakesNoFriendsAndEmptySearchFindsNobody() {
        String a = TestBackend.logInNewUser("拒绝甲");
        String b = TestBackend.logInNewUser("拒绝乙");
        logIn(a);
        // This time the search is by name rather than phone.
        sousuo_haoyou screen = search("拒绝乙");
        click(screen, "加好友");
        waitFor(() -> "添加成功".equals(dialogMessage()));
        // A second request to the same user is refused with its own message.
        click(screen, "加好友");
        waitFor(() -> "已发送过好友申请，请等待对方同意".equals(dialogMessage()));

        logIn(b);
        // b rejects from the request list and confirms in the dialog.
        click(requestList(), "拒绝");
        confirm();
        // The request leaves b's pending list without creating a friendship.
        waitFor(() -> !get("/index/appfriendlist", "page", "1").contains("拒绝甲"));
        assertFalse(friendsOf(b).contains("拒绝甲"));

        // An empty keyword finds nobody, so the no_data view is shown.
        assertTrue(search("").findViewById(R.id.no_data).isShown());
    }

    /** a and b become friends through the app's paths (the first job's test runs the screens). */
    private static void makeFriends(String a, String b) {
        // b's id is read first while logged in as b, since logIn returns the id of whoever just
        // logged in.
        String bId = logIn(b);
        logIn(a);
        get("/index/addfriend", "userid", bId);
        logIn(b);
        // Takes b's first pending request, which for two new users is a's; type '1' is the value
        // this test relies on to make them friends.
        String appid = new Gson().fromJson(get("/index/appfriendlist", "page", "1"), add_f_listbean.class)
                .getDatalist().get(0).getAppid();
        get("/index/appfriend", "appid", appid, "type", "1");
    }

    private static ArrayList<String> imageFile() throws Exception {
        // A seven-byte temp file; its path is what the gallery result returns under 'result'.
        File image = File.createTempFile("pic", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        return paths;
    }

    /** Picks an image from the gallery in the action sheet the screen shows. */
    private static void pickImage(Activity screen) throws Exception {
        // Item 0 of the latest action sheet starts the gallery pick, which is answered with
        // RESULT_OK and the file path.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", imageFile()));
    }

    private static String rowText(View list, int row, int id) {
        // Reads text in the child at the given layout position of a list.
        return ((TextView) ((ViewGroup) list).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void userPageShowsInfoHistoryAndMomentsAndDeleteEndsTheFriendship() {
        String a = TestBackend.logInNewUser("页面甲");
        String b = TestBackend.logInNewUser("页面乙");
        // Friends are made first, and the page is then opened with the is_haoyou extra.
        makeFriends(a, b);
        // b's sex, job history and moment are set through server routes while logged in as b.
        String bId = logIn(b);
        get("/index/updateuserinfo", "sex", "1");
        get("/index/addjobhis", "companyname", "乙的公司", "jobdetail", "写代码");
        get("/index/addxinqing", "content", "乙的动态");
        logIn(a);
        User_info2 page = Robolectric.buildActivity(User_info2.class, new Intent()
                .putExtra("userid", bId).putExtra("is_haoyou", "is_haoyou")).setup().get();
        waitFor(() -> shows(page, "乙的动态") && shows(page, "乙的公司"));
        assertTrue(shows(page, "页面乙") && shows(page, b));
        // Sex '1' is expected to show the nan1 image.
        assertEquals(R.mipmap.nan1, shadowOf(((ImageView) page.findViewById(R.id.nannv)).getDrawable()).getCreatedFromResId());
        click(page, "删除好友");
        confirm();
        waitFor(() -> "删除成功".equals(dialogMessage()));
        // The page closes after the deletion is confirmed, and afterwards neither side lists the
        // other.
        waitFor(page::isFinishing);
        assertFalse(friendsOf(a).contains("页面乙"));
        assertFalse(friendsOf(b).contains("页面甲"));
    }

    @Test
    public void postedMomentWithPictureTopsTheFeedForPosterAndFriend() throws Exception {
        String a = TestBackend.logInNewUser("动态甲");
        String b = TestBackend.logInNewUser("动态乙");
        makeFriends(a, b);
        // A moment posted before the feed opens shows that the feed has loaded before anything is
        // published.
        String aId = logIn(a);
        get("/index/addxinqing", "content", "早先的动态");
        quanzi feed = Robolectric.buildActivity(quanzi.class).setup().get();
        waitFor(() -> shows(feed, "早先的动态"));
        click(feed, "发布动态");
        // The add screen is built from the intent the feed started.
        quanzi_add add = Robolectric.buildActivity(quanzi_add.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.info)).setText("新的动态");
        click(add, "添加图片");
        pickImage(add);
        // The picture is in once its '删除' label shows.
        waitFor(() -> shows(add, "删除"));
        click(add, "发布");
        waitFor(() -> "添加成功".equals(dialogMessage()));
        waitFor(() -> shows(feed, "新的动态"));
        View list = feed.findViewById(R.id.mm_recyclerview);
        // The newest moment is expected at child 1 of the feed list.
        assertEquals("新的动态", rowText(list, 1, R.id.title));
        // The moment's picture grid is expected to hold two children, one more than the single
        // picture posted.
        assertEquals(1, ((ViewGroup) ((ViewGroup) list).getChildAt(1).findViewById(R.id.mm_recyclerview_mmcc)).getChildCount() - 1);
        // The server's first item for a is the new moment, and its picture URL points into
        // /uploads/.
        String url = new Gson().fromJson(get("/index/friendxqlist", "pageNo", "1", "userid", aId), quanli_list_bean.class)
                .getDatalist().get(0).getImagelist().get(0);
        assertTrue(url, url.contains("/uploads/"));

        logIn(b);
        // b opens a's feed by userid and sees the same newest moment first.
        quanzi friendFeed = Robolectric.buildActivity(quanzi.class, new Intent().putExtra("userid", aId)).setup().get();
        waitFor(() -> shows(friendFeed, "新的动态"));
        assertEquals("新的动态", rowText(friendFeed.findViewById(R.id.mm_recyclerview), 1, R.id.title));
    }

    @Test
    public void chatTextEmojiAndPictureArriveInOrderByPolling() throws Exception {
        String a = TestBackend.logInNewUser("聊天甲");
        String b = TestBackend.logInNewUser("聊天乙");
        // Both ids are read, then b's screen is built while b is logged in.
        String bId = logIn(b);
        String aId = logIn(a);
        logIn(b);
        liaotian_chat bScreen = Robolectric.buildActivity(liaotian_chat.class, new Intent().putExtra("duifang_uid", aId)
                .putExtra("duifang_nickname", "聊天甲").putExtra("usertype", "1")).setup().get();
        // a's screen is built after switching to a, and a sends all three messages.
        logIn(a);
        ActivityController<liaotian_chat> aChat = Robolectric.buildActivity(liaotian_chat.class, new Intent()
                .putExtra("duifang_uid", bId).putExtra("duifang_nickname", "聊天乙").putExtra("usertype", "1")).setup();
        liaotian_chat aScreen = aChat.get();
        ((EditText) aScreen.findViewById(R.id.input_text)).setText("你好");
        click(aScreen, "发送");
        RecyclerView aRows = aScreen.findViewById(R.id.rv_chat_list);
        // Each send adds one row on the sender's screen: 1 after the text, 2 after the emoji, 3
        // after the picture.
        waitFor(() -> aRows.getChildCount() == 1);
        click(aScreen, "表情");
        View emojis = aScreen.findViewById(R.id.mm_recyclerview_mmcc);
        // Waits until the emoji list is shown and holds more than one entry before tapping the
        // first.
        waitFor(() -> emojis.isShown() && ((ViewGroup) emojis).getChildCount() > 1);
        ((ViewGroup) emojis).getChildAt(0).performClick();
        waitFor(() -> aRows.getChildCount() == 2);
        click(aScreen, "图片");
        pickImage(aScreen);
        waitFor(() -> aRows.getChildCount() == 3);
        // a's screen is torn down before switching back to b, so bScreen is the chat screen left
        // running.
        aChat.pause().stop().destroy();

        logIn(b);
        RecyclerView rows = bScreen.findViewById(R.id.rv_chat_list);
        // b gets the three messages by polling, in the order they were sent.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("你好", rowText(rows, 0, R.id.info));
        // The emoji message is expected to render in the picture view.
        assertTrue(rows.getChildAt(1).findViewById(R.id.info_pic_x).isShown());
        // Tapping the picture row starts show_chat_picc with the uploaded picture's URL; building
        // it checks the screen opens from that intent.
        rows.getChildAt(2).findViewById(R.id.click_item).performClick();
        Intent full = shadowOf(bScreen).getNextStartedActivity();
        assertEquals(show_chat_picc.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("pic_url").contains("/uploads/"));
        Robolectric.buildActivity(show_chat_picc.class, full).setup();

        // Each side's conversation list shows the text message exchanged with the other.
        for (String[] side : new String[][] {{b, aId}, {a, bId}}) {
            logIn(side[0]);
            liaotian talk = Robolectric.buildActivity(liaotian.class, new Intent().putExtra("duifang_uid", side[1])).setup().get();
            waitFor(() -> shows(talk, "你好"));
        }
    }

    /** A list opened offline recovers once the test server answers again (see TestBackend). */
    private static void listRecoversFromALostNetwork(Activity screen, String pageOne, String pageTwo) {
        // Restarting the server is how the network comes back for the helper, and this class's
        // shows() checks each page.
        TestBackend.listRecoversFromALostNetwork(screen, TestBackend::start, text -> shows(screen, text), pageOne, pageTwo);
    }

    @Test
    public void friendSearchAndChatHistoryRecoverFromALostNetwork() {
        // Ten '翻页友甲' users plus one '翻页友乙' give eleven matches for the keyword, so the last user
        // is expected only on page two.
        for (int i = 0; i < 10; i++) {
            TestBackend.logInNewUser("翻页友甲");
        }
        String last = TestBackend.logInNewUser("翻页友乙");
        String lastId = logIn(last);
        // The search and the messages below come from a separate, third user.
        TestBackend.logInNewUser("翻页搜者");
        // The list must be opened offline for the recovery helper.
        TestBackend.goOffline();
        listRecoversFromALostNetwork(Robolectric.buildActivity(sousuo_haoyou.class,
                new Intent().putExtra("keyword", "翻页友")).setup().get(), "翻页友甲", "翻页友乙");

        get("/msg/send", "receiverid", lastId, "receivertype", "1", "msgtype", "1", "content", "最早的消息");
        // One earliest plus 20 later messages, so the later ones fill page one and the earliest is
        // expected only on page two.
        for (int i = 0; i < 20; i++) {
            get("/msg/send", "receiverid", lastId, "receivertype", "1", "msgtype", "1", "content", "后来的消息");
        }
        // Offline again before the chat history list opens.
        TestBackend.goOffline();
        listRecoversFromALostNetwork(Robolectric.buildActivity(liaotian.class,
                new Intent().putExtra("duifang_uid", lastId)).setup().get(), "后来的消息", "最早的消息");
    }

    @Test
    public void momentsFeedEndsItsSpinnerWithoutAListOrANetwork() {
        TestBackend.logInNewUser("断网圈");
        get("/index/addxinqing", "content", "最早的动态");
        // One earliest plus 10 later moments, so the earliest lands on page two.
        for (int i = 0; i < 10; i++) {
            get("/index/addxinqing", "content", "后来的动态");
        }
        // The real token is kept so it can be restored; with an unknown one, the feed must end on
        // its '暂无数据' label.
        String token = myfunction.get_config("token");
        myfunction.set_config("token", "a-login-the-server-no-longer-knows");
        quanzi lapsed = Robolectric.buildActivity(quanzi.class).setup().get();
        waitFor(() -> shows(lapsed, "暂无数据"));

        // Restoring the token makes the next failure purely the network's.
        myfunction.set_config("token", token);
        TestBackend.goOffline();
        listRecoversFromALostNetwork(Robolectric.buildActivity(quanzi.class).setup().get(), "后来的动态", "最早的动态");
    }

    @Test
    public void chatHistoryPullAndSendWithALostNetwork() {
        String a = TestBackend.logInNewUser("断网聊甲");
        String bId = logIn(TestBackend.logInNewUser("断网聊乙"));
        logIn(a);
        get("/msg/send", "receiverid", bId, "receivertype", "1", "msgtype", "1", "content", "最早的消息");
        // One earliest plus 15 later messages to b; the first load is expected to show 15 rows,
        // leaving the earliest for a pull.
        for (int i = 0; i < 15; i++) {
            get("/msg/send", "receiverid", bId, "receivertype", "1", "msgtype", "1", "content", "后来的消息");
        }
        ActivityController<liaotian_chat> chat = Robolectric.buildActivity(liaotian_chat.class, new Intent()
                .putExtra("duifang_uid", bId).putExtra("duifang_nickname", "断网聊乙").putExtra("usertype", "1")).setup();
        liaotian_chat screen = chat.get();
        RecyclerView rows = screen.findViewById(R.id.rv_chat_list);
        waitFor(() -> rows.getChildCount() == 15);
        android.support.v4.widget.SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_chat);

        // Offline, a pull must still clear the refreshing state, and a send must fail with a
        // message.
        TestBackend.goOffline();
        swipe.setRefreshing(true);
        screen.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        ((EditText) screen.findViewById(R.id.input_text)).setText("发不出去");
        click(screen, "发送");
        waitFor(() -> "发送失败".equals(dialogMessage()));

        // Back online, the same pull loads the one remaining message into row 0: 15 + 1 = 16 rows.
        TestBackend.start();
        swipe.setRefreshing(true);
        screen.onRefresh();
        waitFor(() -> rows.getChildCount() == 16);
        assertEquals("最早的消息", rowText(rows, 0, R.id.info));
        chat.pause().stop().destroy();
    }
}
