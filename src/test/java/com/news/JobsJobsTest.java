/*
 * Robolectric tests of the job seeker's screens: categories, company lists, positions, search,
 * applying, favourites, interviews, trials, the company home's tabs and reviews, and how lists
 * behave when requests fail. Before each test a new user is registered and logged in, so that
 * user's applications, favourites and reviews start empty. Helpers open screens with string
 * extras, find views by exact shown text, click the nearest clickable ancestor, confirm dialogs
 * and pop the next started activity. Some tests switch to a seeded account to see data it already
 * holds.
 */
package com.news;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static backend.TestBackend.loadMoreRow;
import static backend.TestBackend.refreshAndLoadMoreFailOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.TestBackend;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.gongsi_home.my_common_tab;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtanix.mianshi_detailss;
import com.obtanix.pingjia_qiye;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import rennevia.myConfig.myfunction;

@RunWith(RobolectricTestRunner.class)
public class JobsJobsTest {

    @Before
    public void logIn() {
        TestBackend.start();
        // Each call uses the next phone number from a shared counter, so no two tests in a run
        // share an account.
        TestBackend.logInNewUser("求职者");
    }

    /**
     * Extras come in key and value pairs; for example, open(zhiwei_details.class, "zp_id", "3")
     * puts zp_id=3 on the intent.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings, ignoring case, so this keeps only exact matches on
        // views actually shown. Rows of a hidden tab or a delayed list do not count.
        found.removeIf(v -> !v.isShown() || !((TextView) v).getText().toString().equals(text));
        return !found.isEmpty();
    }

    /** Waits until the text shows; lists show their answer a second after it arrives. */
    private static void awaitShown(Activity screen, String text) {
        TestBackend.awaitShown(() -> shows(screen, text));
    }

    /** Clicks the row or tab (the view with a click listener) that shows exactly this text. */
    private static void clickRow(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        // The first exact match is taken. A row's text view usually has no listener itself, so the
        // loop climbs to the first ancestor that has one.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static void confirm() {
        // Presses the latest dialog's confirm button, then lets a second pass so the screen's
        // delayed answer can show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent started(Activity screen, Class<?> next) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void browseCategoriesThenCompaniesThenAPosition() {
        suoyoufenlei all = open(suoyoufenlei.class);
        awaitShown(all, "物流/仓储");
        clickRow(all, "物流/仓储");
        Intent category = started(all, qiye_list.class);
        // The category's intent is passed on so qiye_list receives the chosen category's extras.
        qiye_list list = Robolectric.buildActivity(qiye_list.class, category).setup().get();
        awaitShown(list, "星河物流有限公司");
        // A company outside the chosen category must not appear.
        assertFalse(shows(list, "星辰科技有限公司"));
        clickRow(list, "星河物流有限公司");
        // The company row passes its id as the companyid extra.
        assertEquals("1", started(list, my_common_tab.class).getStringExtra("companyid"));

        zhiwei_details position = open(zhiwei_details.class, "zp_id", "3");
        awaitShown(position, "同城配送员");
        assertTrue(shows(position, "6000~9000"));
        click(position, "打招呼");
        Intent chat = started(position, liaotian_chat.class);
        // The greeting opens the chat with the position's company as the other party, by uid and
        // name.
        assertEquals("1", chat.getStringExtra("duifang_uid"));
        assertEquals("星河物流有限公司", chat.getStringExtra("duifang_nickname"));
    }

    @Test
    public void searchFindsPositionsAndCompaniesByName() {
        sousuo byPosition = open(sousuo.class, "keyword", "测试");
        awaitShown(byPosition, "软件测试实习生");
        // The keyword matches a position name, so unrelated positions stay out.
        assertFalse(shows(byPosition, "Java开发工程师"));

        sousuo byCompany = open(sousuo.class, "keyword", "星辰");
        // This keyword matches a company name, so all of that company's positions show, whatever
        // their titles.
        awaitShown(byCompany, "Java开发工程师");
        assertTrue(shows(byCompany, "软件测试实习生"));
        assertFalse(shows(byCompany, "同城配送员"));

        sousuo none = open(sousuo.class, "keyword", "飞行员");
        // A keyword matching nothing shows the no_data view instead of rows.
        TestBackend.awaitShown(() -> none.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void applyAndFavouriteShowUnderTheirTypeAndDeleteRemoves() {
        zhiwei_details position = open(zhiwei_details.class, "zp_id", "1");
        awaitShown(position, "Java开发工程师");
        click(position, "申请职位");
        // Applying asks for confirmation first, and a second application of the same position is
        // refused with its own message.
        confirm();
        await(() -> "已提交申请".equals(dialogMessage()));
        click(position, "申请职位");
        confirm();
        await(() -> "您已申请过该职位".equals(dialogMessage()));
        // Adding a favourite needs no confirmation.
        click(position, "收藏");
        await(() -> "操作成功".equals(dialogMessage()));

        // querytype 3 lists the applied positions and querytype 2 the favourites.
        yitouzhiwei applied = open(yitouzhiwei.class, "querytype", "3");
        awaitShown(applied, "Java开发工程师");
        yitouzhiwei favourites = open(yitouzhiwei.class, "querytype", "2");
        awaitShown(favourites, "Java开发工程师");
        click(favourites, "移除");
        confirm();
        // The test polls the server until the favourites list is empty, then checks that the row
        // is gone from the screen and that the application was left alone.
        await(() -> get("/index/zhiweilist", "querytype", "2").contains("\"datalist\":[]"));
        assertFalse(shows(favourites, "Java开发工程师"));
        assertTrue(get("/index/zhiweilist", "querytype", "3").contains("Java开发工程师"));
    }

    /** Removes my favourite of this position by its deleteid, as the list's 移除 does. */
    private static void removeFavourite(String zpid) {
        // A favourite is deleted by its deleteid, not by the position's id, so the id is looked up
        // in the user's own favourites list first.
        for (JsonElement item : JsonParser.parseString(get("/index/zhiweilist", "querytype", "2")).getAsJsonObject().getAsJsonArray("datalist")) {
            JsonObject position = item.getAsJsonObject().getAsJsonObject("zpinfo");
            if (position.get("id").getAsString().equals(zpid)) {
                get("/index/deletezhiwei", "deletetype", "2", "deleteid", position.get("deleteid").getAsString());
            }
        }
    }

    @Test
    public void aFavouriteRemovedAddedAndRemovedAgainLeavesTheOthers() {
        for (String zpid : new String[] {"1", "2", "3"}) {
            get("/index/addshoucang", "zpid", zpid);
        }
        // Removing, adding again and removing again must take out only position 1; the favourites
        // for 2 and 3 stay.
        removeFavourite("1");
        get("/index/addshoucang", "zpid", "1");
        removeFavourite("1");
        yitouzhiwei favourites = open(yitouzhiwei.class, "querytype", "2");
        awaitShown(favourites, "软件测试实习生");
        assertTrue(shows(favourites, "同城配送员"));
        assertFalse(shows(favourites, "Java开发工程师"));
    }

    @Test
    public void theSeededJobSeekersInterviewShowsItsTimeAndPlaceAndTheTrialIsListed() {
        // The seeded account already holds an interview (querytype 4) and a trial (querytype 5).
        TestBackend.logIn("13700000002", "job123");
        yitouzhiwei interviews = open(yitouzhiwei.class, "querytype", "4");
        awaitShown(interviews, "Java开发工程师");
        clickRow(interviews, "Java开发工程师");
        mianshi_detailss details = Robolectric.buildActivity(mianshi_detailss.class,
                started(interviews, mianshi_detailss.class)).setup().get();
        // The interview screen must show both the seeded time and the seeded place.
        assertTrue(shows(details, "2027-01-08 10:00") && shows(details, "杭州市滨江区网商路99号3楼"));
        awaitShown(open(yi_yaoqingshiyong.class, "querytype", "5"), "同城配送员");
    }

    @Test
    public void companyHomeShowsPositionsByTypeReviewsAndIntroduction() {
        get("/index/addpinglun", "companyid", "2", "pltype", "1", "pingfen", "4", "title", "氛围好", "content", "同事友善");
        my_common_tab home = open(my_common_tab.class, "companyid", "2");
        // The first tab lists one kind of position only, so the 兼职 position stays out until that
        // tab is chosen.
        awaitShown(home, "Java开发工程师");
        assertFalse(shows(home, "软件测试实习生"));
        clickRow(home, "兼职");
        awaitShown(home, "软件测试实习生");
        assertTrue(shows(home, "星辰科技有限公司"));
        // allcount shows the number of positions under the chosen type; here it is 1.
        assertEquals("1", ((TextView) home.findViewById(R.id.allcount)).getText().toString());

        clickRow(home, "评价");
        awaitShown(home, "同事友善");
        // The review tab counts good reviews; the one added above makes 1.
        assertTrue(shows(home, "好评 1"));
        clickRow(home, "简介");
        awaitShown(home, "专注企业软件研发与服务。");
    }

    @Test
    public void theGoodAndBadReviewTabsListOnlyTheirKind() {
        get("/index/addpinglun", "companyid", "2", "pltype", "1", "pingfen", "5", "title", "好", "content", "福利好");
        // A second user writes the bad review, since one user may review a company only once.
        TestBackend.logInNewUser("差评者");
        get("/index/addpinglun", "companyid", "2", "pltype", "2", "pingfen", "1", "title", "差", "content", "加班多");
        my_common_tab home = open(my_common_tab.class, "companyid", "2");
        clickRow(home, "评价");
        awaitShown(home, "福利好");
        assertTrue(shows(home, "加班多"));
        // click2 filters to good reviews only and click3 to bad reviews only.
        home.findViewById(R.id.click2).performClick();
        TestBackend.awaitShown(() -> shows(home, "福利好") && !shows(home, "加班多"));
        home.findViewById(R.id.click3).performClick();
        TestBackend.awaitShown(() -> shows(home, "加班多") && !shows(home, "福利好"));
    }

    @Test
    public void reviewACompanyShowsInItsReviewsAndMine() {
        pingjia_qiye review = open(pingjia_qiye.class, "companyid", "1");
        click(review, "提交");
        // The title is checked before the content, and both checks fail without a request, so no
        // await is needed.
        assertEquals("请输入评论标题", dialogMessage());
        ((EditText) review.findViewById(R.id.title)).setText("准时发薪");
        click(review, "提交");
        assertEquals("请输入评论内容", dialogMessage());
        ((EditText) review.findViewById(R.id.info)).setText("加班有补贴");
        click(review, "5分");
        // The score button opens a list dialog; clicking item 2 stores the score "3" asserted
        // below.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        click(review, "提交");
        await(() -> "评价成功".equals(dialogMessage()));
        String stored = get("/index/companypllist", "id", "1");
        // The stored review must carry the chosen score, the typed content and an ispinglun value
        // of 0.
        assertTrue(stored, stored.contains("\"pingfen\":\"3\"") && stored.contains("加班有补贴") && stored.contains("\"ispinglun\":\"0\""));

        wode_pingjia mine = open(wode_pingjia.class);
        awaitShown(mine, "星河物流有限公司");
        // The user's own review list shows the title and content joined by a full-width colon.
        assertTrue(shows(mine, "准时发薪：加班有补贴"));
        review = open(pingjia_qiye.class, "companyid", "1");
        ((EditText) review.findViewById(R.id.title)).setText("再评");
        ((EditText) review.findViewById(R.id.info)).setText("第二次");
        click(review, "提交");
        // A second review of the same company by the same user is refused.
        await(() -> "您已评价过该企业".equals(dialogMessage()));
    }

    @Test
    public void theJobListsEndTheirSpinnersWhenARequestFails() {
        get("/index/addshoucang", "zpid", "1");
        yitouzhiwei favourites = open(yitouzhiwei.class, "querytype", "2");
        awaitShown(favourites, "Java开发工程师");
        // Each job list goes through a failed refresh and a failed load-more, then recovers once
        // back online.
        refreshAndLoadMoreFailOffline(favourites.findViewById(R.id.mm_recyclerview), () -> shows(favourites, "Java开发工程师"));

        sousuo search = open(sousuo.class, "keyword", "测试");
        awaitShown(search, "软件测试实习生");
        refreshAndLoadMoreFailOffline(search.findViewById(R.id.mm_recyclerview), () -> shows(search, "软件测试实习生"));

        // Trials need the seeded account, since a new user has none.
        TestBackend.logIn("13700000002", "job123");
        yi_yaoqingshiyong trials = open(yi_yaoqingshiyong.class, "querytype", "5");
        awaitShown(trials, "同城配送员");
        refreshAndLoadMoreFailOffline(trials.findViewById(R.id.mm_recyclerview), () -> shows(trials, "同城配送员"));

        // The invitation rows show no text: the list holds two rows and its load-more row.
        yaoqingshiyong invites = open(yaoqingshiyong.class);
        XRecyclerView invited = invites.findViewById(R.id.mm_recyclerview);
        // Three children means the two invitation rows plus the load-more row.
        TestBackend.awaitShown(() -> invited.getChildCount() == 3);
        refreshAndLoadMoreFailOffline(invited, () -> invited.getChildCount() == 3);
    }

    @Test
    public void theCompanyReviewsEndTheirSpinnerWhenARequestFailsAndAskForTheSamePageAgain() {
        // Eleven new users each add one review, because each user may review a company only once.
        for (int i = 1; i <= 11; i++) {
            TestBackend.logInNewUser("评价者" + i);
            get("/index/addpinglun", "companyid", "2", "pltype", "1", "pingfen", "5", "title", "评" + i, "content", "第" + i + "条");
        }
        my_common_tab home = open(my_common_tab.class, "companyid", "2");
        clickRow(home, "评价");
        awaitShown(home, "第11条");
        // The first page holds the newest review but not the oldest, so the oldest comes only with
        // page 2.
        assertFalse(shows(home, "第1条"));
        XRecyclerView reviews = home.findViewById(R.id.mm_recyclerview);
        // Offline, the load-more fails and its row must return to 加载更多. Back online, the same
        // click must ask for the same page again, shown by the oldest review appearing.
        TestBackend.goOffline();
        loadMoreRow(reviews).performClick();
        await(() -> loadMoreRow(reviews).getText().toString().equals("加载更多"));
        TestBackend.start();
        loadMoreRow(reviews).performClick();
        awaitShown(home, "第1条");
        // A refresh must then bring back page 1 alone: the newest review without the oldest.
        refreshAndLoadMoreFailOffline(reviews, () -> shows(home, "第11条") && !shows(home, "第1条"));
    }

    @Test
    public void aFailedJobTypeRequestClosesItsLoadingDialog() {
        my_common_tab home = open(my_common_tab.class, "companyid", "2");
        awaitShown(home, "Java开发工程师");
        TestBackend.goOffline();
        clickRow(home, "兼职");
        // The loading dialog shows at once on the tab click; after the failed request,
        // dialogMessage turns null once the dialog is dismissed.
        assertEquals("加载中...", dialogMessage());
        await(() -> dialogMessage() == null);
        TestBackend.start();
        clickRow(home, "兼职");
        awaitShown(home, "软件测试实习生");
    }

    @Test
    public void theCompanyHomeRecreatedKeepsOneFragmentOfEachTab() {
        Intent intent = new Intent().putExtra("companyid", "2");
        ActivityController<my_common_tab> controller = Robolectric.buildActivity(my_common_tab.class, intent).setup();
        awaitShown(controller.get(), "Java开发工程师");
        clickRow(controller.get(), "评价");
        // recreate destroys and rebuilds the screen, and the saved fragments come back with it.
        controller.recreate();
        my_common_tab home = controller.get();
        // Idling lets the restored fragment transactions run before the container is counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = home.findViewById(R.id.main_content);
        // The two tabs opened before recreation must come back once each, not twice, with exactly
        // one of them visible.
        assertEquals(2, tabs.getChildCount());
        int shown = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown += tabs.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        awaitShown(home, "Java开发工程师");
    }

    @Test
    public void theAppliedListOfAnEndedLoginShowsNoRows() {
        // An empty token stands for an ended login, and the applied list must then show the
        // no_data view.
        myfunction.set_config("token", "");
        yitouzhiwei applied = open(yitouzhiwei.class, "querytype", "3");
        TestBackend.awaitShown(() -> applied.findViewById(R.id.no_data).isShown());
    }
}
