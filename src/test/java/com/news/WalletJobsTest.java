/*
 * Robolectric tests that drive the wallet screens (salary, change, withdrawals, red envelopes,
 * top-up, VIP) against a server of their own and check both what the screens show and what the
 * server then answers. Before each test a fresh Backend starts and the app.base_url system
 * property is pointed at it, so the app's requests and this class's get calls see a clean, seeded
 * state. A typical test logs in, opens an activity with open, types and clicks, waits with await
 * for a dialog message or shown text, then reads balances or lists back with get and field. After
 * each test the private server stops and TestBackend.start() runs, the same setup the other test
 * classes use.
 */
package com.news;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.type;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.TestBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.gongzi_tixian;
import com.obtanix.user_chongzhi;
import com.obtanix.yinhangka_bangding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Phone number of the seeded employee, always logged in with the password "work123"; the tests
     * expect this user to start with 15000.00 in salary and 0.00 in change.
     */
    private static final String EMPLOYEE = "13700000001";
    /**
     * This test's own server, replaced before every test and stopped after it.
     */
    private Backend backend;

    /** Each test gets a fresh server, so the seeded employee's salary is unmoved. */
    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Runs once this class's server is down, so whatever TestBackend.start() sets up is back
        // in place for the next test.
        TestBackend.start();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Runs the whole create/start/resume cycle with an empty Intent, so screens that read
        // extras find none.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether a view shows exactly this text (list rows appear a second after the answer). */
    private static boolean shows(Activity screen, String text) {
        // Advances the main looper's clock 200 ms before looking, which gives the list rows time
        // to apply the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches views whose text only contains the wanted text, so those
        // are dropped: "+5200.00" must not match "+15200.00".
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        return !found.isEmpty();
    }

    private static String field(String answer, String key) {
        // Throws if the answer is not a JSON object or lacks the key, which fails the calling
        // test.
        return JsonParser.parseString(answer).getAsJsonObject().get(key).getAsString();
    }

    private static String balance() {
        // Reads the logged-in user's change balance as the server answers it, e.g. "15000.00" once
        // richEmployee has run.
        return field(get("/index/queryyue"), "yue");
    }

    /** The id of the user logged in now, as the server's info answers it. */
    private static String loggedInId() {
        return JsonParser.parseString(get("/interfaces/info")).getAsJsonObject()
                .getAsJsonObject("userinfo").get("id").getAsString();
    }

    /** The employee, logged in, with the salary moved into change (15000.00). */
    private static void richEmployee() {
        TestBackend.logIn(EMPLOYEE, "work123");
        // Since every test has a fresh server, the salary is always still there to move, and the
        // move must answer returncode "success".
        assertEquals("success", field(get("/index/tixiantolingqian"), "returncode"));
    }

    @Test
    public void employeeSeesSalaryThenBalanceAndChanges() {
        TestBackend.logIn(EMPLOYEE, "work123");
        zhifu_guanli screen = open(zhifu_guanli.class);
        // The salary view and a "+5200.00" row must both be shown before the checks go on.
        await(() -> text(screen, R.id.gongzi_yue).equals("¥15000.00") && shows(screen, "+5200.00"));
        assertTrue(shows(screen, "工资收入") && shows(screen, "2024-03-10 09:00:00"));
        click(screen, "零钱");
        // After clicking 零钱 the change balance and the empty-list text appear, and the salary
        // balance view is hidden.
        await(() -> text(screen, R.id.mm_yueee).equals("¥0.00") && shows(screen, "暂无数据"));
        assertEquals(View.GONE, screen.findViewById(R.id.gongzi_yue).getVisibility());
    }

    @Test
    public void movingSalaryRaisesChangeByThatAmount() {
        TestBackend.logIn(EMPLOYEE, "work123");
        zhifu_guanli wallet = open(zhifu_guanli.class);
        click(wallet, "提现");
        // Clicking 提现 from the salary view starts gongzi_tixian; the test then opens that screen
        // itself, because Robolectric does not launch started activities.
        assertEquals(gongzi_tixian.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        gongzi_tixian move = open(gongzi_tixian.class);
        await(() -> text(move, R.id.mcontent).contains("工资将全部转入零钱"));
        click(move, "转入零钱");
        await(() -> "操作成功".equals(dialogMessage()));
        // The whole salary has moved: change goes from 0.00 to 15000.00 and the salary list's
        // allmoney drops to 0.00.
        assertEquals("15000.00", balance());
        assertEquals("0.00", field(get("/index/xinzilist"), "allmoney"));

        zhifu_guanli again = open(zhifu_guanli.class);
        click(again, "零钱");
        // A fresh wallet shows the moved salary as a +15000.00 row in the change list.
        await(() -> text(again, R.id.mm_yueee).equals("¥15000.00") && shows(again, "+15000.00"));
        assertTrue(shows(again, "工资收入"));

        gongzi_tixian twice = open(gongzi_tixian.class);
        click(twice, "转入零钱");
        // A second move finds no salary left, and the change balance stays at 15000.00.
        await(() -> "没有可转入零钱的工资".equals(dialogMessage()));
        assertEquals("15000.00", balance());
    }

    @Test
    public void withdrawalWithinBalanceIsStoredAndListed() {
        richEmployee();
        zhifu_guanli wallet = open(zhifu_guanli.class);
        click(wallet, "零钱");
        click(wallet, "提现");
        // Clicking 零钱 first, then 提现, starts tixian_add rather than gongzi_tixian.
        assertEquals(tixian_add.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        tixian_add screen = open(tixian_add.class);
        type(screen, R.id.tx_money, "100");
        click(screen, "提交");
        await(() -> "操作成功".equals(dialogMessage()));
        // 15000.00 − 100 = 14900.00 on the server, and the withdrawal is listed as "-¥100.00".
        assertEquals("14900.00", balance());
        tixian_list list = open(tixian_list.class);
        await(() -> shows(list, "-¥100.00"));
    }

    @Test
    public void withdrawalRefusesEmptyAmountAndMoreThanTheBalance() {
        richEmployee();
        tixian_add screen = open(tixian_add.class);
        click(screen, "提交");
        // The empty-amount check runs before any request is sent, so its message is there without
        // waiting.
        assertEquals("请输入提现金额", dialogMessage());
        // One cent more than the 15000.00 balance is refused, and no withdrawal is stored: balance
        // unchanged and datalist empty.
        type(screen, R.id.tx_money, "15000.01");
        click(screen, "提交");
        await(() -> "余额不足".equals(dialogMessage()));
        assertEquals("15000.00", balance());
        assertEquals("[]", JsonParser.parseString(get("/index/querytixianlist")).getAsJsonObject().get("datalist").toString());
    }

    @Test
    public void boundBankCardShowsAgainWhenTheScreenReopens() {
        // A new user has no card yet; after binding, a freshly opened screen must load the same
        // three fields back.
        TestBackend.logInNewUser("持卡人");
        yinhangka_bangding screen = open(yinhangka_bangding.class);
        type(screen, R.id.bank_username, "王芳");
        type(screen, R.id.bank_cardno, "6222020000000000001");
        type(screen, R.id.bank_name, "工商银行");
        click(screen, "绑定");
        await(() -> "绑定成功".equals(dialogMessage()));
        yinhangka_bangding again = open(yinhangka_bangding.class);
        await(() -> text(again, R.id.bank_cardno).equals("6222020000000000001"));
        assertEquals("王芳", text(again, R.id.bank_username));
        assertEquals("工商银行", text(again, R.id.bank_name));
    }

    @Test
    public void redEnvelopeMovesMoneyAndShowsInBothLists() {
        // The receiver's login name and server id are taken first, because richEmployee then logs
        // in as the employee who sends.
        String receiver = TestBackend.logInNewUser("收红包");
        String receiverId = loggedInId();
        richEmployee();
        hongbao_liebiao list = open(hongbao_liebiao.class);
        click(list, "发送红包");
        assertEquals(hongbao_send.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        hongbao_send screen = open(hongbao_send.class);
        type(screen, R.id.touserid, receiverId);
        type(screen, R.id.price, "20");
        type(screen, R.id.content, "新年快乐");
        click(screen, "塞钱进红包");
        await(() -> "发送成功".equals(dialogMessage()));
        // The employee's change drops by 20 (15000.00 → 14980.00) and the list shows "-20.00".
        assertEquals("14980.00", balance());
        hongbao_liebiao mine = open(hongbao_liebiao.class);
        await(() -> shows(mine, "-20.00"));

        // The receiver logs in with "secret", the password this test expects logInNewUser to give;
        // they now hold 20.00 and see "+20.00".
        TestBackend.logIn(receiver, "secret");
        assertEquals("20.00", balance());
        hongbao_liebiao theirs = open(hongbao_liebiao.class);
        await(() -> shows(theirs, "+20.00"));
    }

    @Test
    public void redEnvelopeRefusesMoreThanTheBalanceAndUnknownReceivers() {
        // A new user has 0.00, so even 0.01 is more than the balance.
        TestBackend.logInNewUser("没钱");
        hongbao_send screen = open(hongbao_send.class);
        type(screen, R.id.touserid, "1");
        type(screen, R.id.price, "0.01");
        type(screen, R.id.content, "试试");
        click(screen, "塞钱进红包");
        await(() -> "余额不足".equals(dialogMessage()));
        // Only the receiver changes before the second send; amount and message stay as typed.
        type(screen, R.id.touserid, "999");
        click(screen, "塞钱进红包");
        await(() -> "接收者不存在".equals(dialogMessage()));
        // Neither refused send leaves a red envelope on the server.
        assertEquals("[]", JsonParser.parseString(get("/index/hongbaolist")).getAsJsonObject().get("datalist").toString());
    }

    @Test
    public void topUpMakesAnOrderThatStaysUnpaid() {
        TestBackend.logInNewUser("充值");
        // The last WeChat pay request is kept so that a new one can be recognised by reference.
        PayReq before = WXAPIFactory.lastRequestForTest();
        zhifu_guanli wallet = open(zhifu_guanli.class);
        click(wallet, "充值");
        assertEquals(user_chongzhi.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        user_chongzhi screen = open(user_chongzhi.class);
        type(screen, R.id.chongzhi_money, "50");
        click(screen, "立即充值");
        // The top-up is seen as done once the factory holds a different request; its prepayId is
        // then used as the order id to look the order up.
        await(() -> WXAPIFactory.lastRequestForTest() != before);
        JsonObject order = JsonParser.parseString(get("/interfaces/getwxpay", "orderid",
                WXAPIFactory.lastRequestForTest().prepayId)).getAsJsonObject();
        assertEquals("50.00", order.get("price").getAsString());
        // The order is for 50.00, is still unpaid ("0"), and the balance has not moved.
        assertEquals("0", order.get("paid").getAsString());
        assertEquals("0.00", balance());

        // With 支付宝 chosen, 立即充值 only shows a dialog: no new pay request is made, so the last
        // prepayId is still the WeChat order's.
        click(screen, "支付宝");
        click(screen, "立即充值");
        await(() -> "开发中...".equals(dialogMessage()));
        assertEquals(order.get("orderid").getAsString(), WXAPIFactory.lastRequestForTest().prepayId);
        assertEquals("0.00", balance());
    }

    @Test
    public void vipIsBoughtFromTheBalanceAndRefusedWithoutIt() {
        richEmployee();
        click(open(wodehuiyuan.class), "购买会员");
        await(() -> "购买成功".equals(dialogMessage()));
        // The VIP costs 15000.00 − 14901.00 = 99.00 of change.
        assertEquals("14901.00", balance());
        wodehuiyuan again = open(wodehuiyuan.class);
        Calendar year = Calendar.getInstance();
        // The expected expiry date is today plus 365 days, formatted as on the screen.
        year.add(Calendar.DAY_OF_MONTH, 365);
        await(() -> text(again, R.id.viplevel).equals("VIP"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(year.getTime()), text(again, R.id.viptime));

        TestBackend.logInNewUser("穷");
        wodehuiyuan poor = open(wodehuiyuan.class);
        click(poor, "购买会员");
        await(() -> "余额不足，请先充值".equals(dialogMessage()));
        // Without change the purchase is refused, the server still says isvip "0", and the level
        // view stays empty.
        assertEquals("0", field(get("/interfaces/queryvip"), "isvip"));
        assertEquals("", text(poor, R.id.viplevel));
    }

    /** A list opened offline recovers once this test's server answers again (see TestBackend). */
    private void listRecoversFromALostNetwork(Activity screen, String pageOne, String pageTwo) {
        // The Runnable that brings the network back points app.base_url at this class's server
        // again, so TestBackend's recovery check reaches the server this test seeded.
        TestBackend.listRecoversFromALostNetwork(screen, () -> System.setProperty("app.base_url", backend.url()),
                text -> shows(screen, text), pageOne, pageTwo);
    }

    @Test
    public void changeListRecoversFromALostNetwork() {
        richEmployee();
        // Ten withdrawals of 1.00 come after the salary income, so the test expects "-1.00" rows
        // on the first page and "+15000.00" only on the page after.
        for (int i = 0; i < 10; i++) {
            get("/index/addtixian", "price", "1");
        }
        TestBackend.goOffline();
        zhifu_guanli wallet = open(zhifu_guanli.class);
        click(wallet, "零钱");
        listRecoversFromALostNetwork(wallet, "-1.00", "+15000.00");
    }

    @Test
    public void withdrawalListRecoversFromALostNetwork() {
        richEmployee();
        get("/index/addtixian", "price", "2");
        for (int i = 0; i < 10; i++) {
            get("/index/addtixian", "price", "1");
        }
        TestBackend.goOffline();
        listRecoversFromALostNetwork(open(tixian_list.class), "-¥1.00", "-¥2.00");
    }

    @Test
    public void redEnvelopeListRecoversAndASendTellsOfALostNetwork() {
        TestBackend.logInNewUser("断网红包");
        String receiverId = loggedInId();
        richEmployee();
        get("/index/sendhongbao", "touserid", receiverId, "price", "2", "content", "第一个");
        for (int i = 0; i < 10; i++) {
            get("/index/sendhongbao", "touserid", receiverId, "price", "1", "content", "又一个");
        }
        TestBackend.goOffline();
        listRecoversFromALostNetwork(open(hongbao_liebiao.class), "-1.00", "-2.00");

        // The list check leaves the network up, so it is taken down again for the send.
        TestBackend.goOffline();
        hongbao_send screen = open(hongbao_send.class);
        type(screen, R.id.touserid, receiverId);
        type(screen, R.id.price, "5");
        type(screen, R.id.content, "断网了");
        click(screen, "塞钱进红包");
        await(() -> "发送失败".equals(dialogMessage()));
        // The network is restored before reading the balance: 15000 − 2 − 10 × 1 = 14988, so the
        // failed send of 5 took nothing.
        System.setProperty("app.base_url", backend.url());
        assertEquals("14988.00", balance());
    }
}
