/*
 * Drives the profile and résumé screens under Robolectric against TestBackend; each test starts
 * the backend and logs in a newly created user whose phone number is kept for later checks.
 * Helpers find views by exact label text, accept date dialogs and pick values from the
 * selecte_fenlei_fenlei dictionary screen. They also feed an image result to the avatar upload,
 * and save by waiting for a success dialog and then for the screen to finish. Most tests then read
 * the server's answer from /interfaces/info or /index/myselfhistory, or reopen a screen, to check
 * that what was entered was stored and shown back.
 */
package com.news;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.type;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.TestBackend;

import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.selecte_fenlei_fenlei;
import com.rendador.user_info_bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The number the passing tests save; the refusal test uses a number that differs from this one
     * only in its last character.
     */
    private static final String ID_CARD = "11010519491231002X";
    /**
     * Same pattern as the dates the screens are expected to show and store, since pickDate accepts
     * whatever date the picker offers.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Set anew before each test; openInfo waits for this number to appear as the sign that the
     * info screen has loaded the user.
     */
    private String phone;

    @Before
    public void logIn() {
        // The backend must be up before logInNewUser, whose answer is the new user's phone number.
        TestBackend.start();
        phone = TestBackend.logInNewUser("张三");
    }

    private static String text(Activity screen, int id) {
        // The cast fails for any view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View label(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches every view whose text contains the given text, ignoring case,
        // so the list is cut down to exact matches; the first one left is returned, or null when
        // none is left, which shows() turns into a boolean.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean shows(Activity screen, String text) {
        return label(screen, text) != null;
    }

    /** Taps what opens a date picker and takes the date it offers (today). */
    private static void pickDate(View opener) {
        // The opener's click must show a dialog. Its positive button takes the date already
        // offered, and idling the main looper runs the work the click posted, so the date is on
        // screen before the caller reads it.
        opener.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the label that opens selecte_fenlei_fenlei and taps the choice there. */
    private static void pickFromDictionary(Activity screen, String label, String choice) {
        click(screen, label);
        // The label's click starts the picker with an intent, and building the picker from that
        // same intent gives it the extras the screen passed.
        Intent started = shadowOf(screen).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(selecte_fenlei_fenlei.class, started).setup().get();
        ((View) label(picker, choice).getParent()).performClick();
        // A finishing picker shows that the tap was taken as the choice.
        assertTrue(picker.isFinishing());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private User_info openInfo() {
        User_info screen = open(User_info.class);
        // Waiting for the logged-in phone number means the screen's own load has finished, so the
        // test types only after the loaded values are in place.
        await(() -> text(screen, R.id.phonenumber).equals(phone));
        return screen;
    }

    /**
     * Fills each field the info screen's save checks in these tests; only the ID number varies, so
     * that one test can pass an invalid one. Dictionary picks are stored as ids, e.g. '兼职' comes
     * back from the server as jobtype '2'.
     */
    private void fillInfo(User_info screen, String idCard) {
        type(screen, R.id.xingming, "李雷");
        type(screen, R.id.youxiang, "lilei@example.com");
        type(screen, R.id.idcodee, idCard);
        type(screen, R.id.jobstatus, "前端开发");
        type(screen, R.id.targetpj, "踏实肯干");
        pickDate(screen.findViewById(R.id.gongzuo_day));
        pickFromDictionary(screen, "工作类型", "兼职");
        pickFromDictionary(screen, "期望工作环境", "户外");
        pickFromDictionary(screen, "到岗时间", "一周内");
        click(screen, "女");
    }

    /** Picks an image from the gallery as the user would; answers the uploaded file's URL. */
    private static String uploadAvatar(User_info screen) throws Exception {
        // The file holds seven bytes, the size later matched by the avatar bitmap's description.
        File image = File.createTempFile("face", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        click(screen, "更换头像");
        // Item 0 of the action sheet starts a gallery pick, which the test answers with RESULT_OK
        // and the file path in the 'result' list extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // face_fileID stays empty until the upload answers, so waiting on it makes the returned
        // URL name the uploaded file.
        await(() -> !screen.face_fileID.isEmpty());
        // The backend's base URL plus /uploads/ and the file id is the form the server is expected
        // to store as touxiang.
        return TestBackend.start().url() + "/uploads/" + screen.face_fileID;
    }

    private static void save(Activity screen, String success) {
        click(screen, "保存");
        // Suited only to the success path: it waits for exactly the given message.
        await(() -> success.equals(dialogMessage()));
        // The screen finishes some time after showing the message; 1.5 s of looper time is allowed
        // before asserting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
    }

    private static user_info_bean.UserinfoBean info() {
        // Reads the current user's stored info straight from the server, bypassing the screens.
        return new Gson().fromJson(get("/interfaces/info"), user_info_bean.class).getUserinfo();
    }

    @Test
    public void editMyInfoIsStoredAndShownWhenReopened() throws Exception {
        User_info screen = openInfo();
        fillInfo(screen, ID_CARD);
        // The address view opens a dialog whose positive button takes the value it offers;
        // whatever appears is kept and compared with what the server stored and what is shown
        // again.
        screen.findViewById(R.id.tv_address).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String address = text(screen, R.id.tv_address);
        assertFalse(address.isEmpty());
        // The avatar is uploaded before saving, as in every test here that saves this screen.
        uploadAvatar(screen);
        save(screen, "编辑成功");

        user_info_bean.UserinfoBean stored = info();
        assertEquals("李雷", stored.getName());
        assertEquals("女", stored.getSex());
        assertEquals(ID_CARD, stored.getCardno());
        // Picks are stored as ids: '兼职' as jobtype '2' and '一周内' as targetaddtime '2'. The
        // reopened screen maps them back to those names.
        assertEquals("2", stored.getJobtype());
        assertEquals("2", stored.getTargetaddtime());
        assertEquals(today, stored.getStartjobtime());
        assertEquals(address, stored.getAdress());

        // A second screen on the same login loads the stored values back from the server.
        User_info again = openInfo();
        assertEquals("李雷", text(again, R.id.xingming));
        assertEquals("lilei@example.com", text(again, R.id.youxiang));
        assertEquals(ID_CARD, text(again, R.id.idcodee));
        assertEquals("兼职", text(again, R.id.jobtype_c));
        assertEquals("户外", text(again, R.id.targettypes_c));
        assertEquals("一周内", text(again, R.id.targetaddtime_c));
        assertEquals(today, text(again, R.id.gongzuo_day));
        assertEquals(address, text(again, R.id.tv_address));
    }

    @Test
    public void pickersTappedBeforeTheCategoriesCameOpenNothing() {
        // Offline from the start, so the categories these pickers need never arrive.
        TestBackend.goOffline();
        add_gongzuojingyan job = open(add_gongzuojingyan.class);
        for (String picker : new String[] {"职能", "行业", "规模", "性质"}) {
            click(job, picker);
        }
        // None of the four taps started a picker screen.
        assertNull(shadowOf(job).getNextStartedActivity());
        User_info info = open(User_info.class);
        for (String picker : new String[] {"求职状态", "工作类型", "期望工作环境", "到岗时间"}) {
            click(info, picker);
        }
        assertNull(shadowOf(info).getNextStartedActivity());
        // Brings the server back up after this test's offline stretch.
        TestBackend.start();
    }

    @Test
    public void anIdCardNumberIdCardUtilRejectsIsRefusedWithItsMessage() throws Exception {
        User_info screen = openInfo();
        // Differs from ID_CARD only in the last character, and the message asserted next is the
        // one the app gives for it.
        fillInfo(screen, "110105194912310021");
        uploadAvatar(screen);
        click(screen, "保存");
        assertEquals("身份证号码校验码错误", dialogMessage());
        // A 13-character number hits the length rule instead.
        type(screen, R.id.idcodee, "1101051949123");
        click(screen, "保存");
        assertEquals("身份证号码长度应该为18位", dialogMessage());
        // Neither attempt was stored: the new user's card number is still empty on the server.
        assertEquals("", info().getCardno());
    }

    @Test
    public void uploadedAvatarIsSavedAndLoadedFromTheServer() throws Exception {
        User_info screen = openInfo();
        fillInfo(screen, ID_CARD);
        String url = uploadAvatar(screen);
        save(screen, "编辑成功");
        // The server holds exactly the URL built from the upload's file id.
        assertEquals(url, info().getTouxiang());

        // A fresh screen must fetch the avatar. A bitmap description naming 7 bytes ties it to the
        // seven-byte file uploaded above.
        ImageView face = open(User_info.class).findViewById(R.id.upface);
        await(() -> face.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) face.getDrawable()).getBitmap()).getDescription().startsWith("Bitmap for 7 bytes"));
    }

    @Test
    public void addedWorkHistoryShowsInMyResume() {
        wodejianli resume = open(wodejianli.class);
        // Age reads '--' for this new user, unlike the last test, where a set birthday gives an
        // age. Waiting for it means the first load is done before anything is added.
        await(() -> text(resume, R.id.age).equals("--"));
        click(resume, "添加工作经验");
        // Built from the intent the resume started, and the entry is then checked on that same
        // resume screen.
        add_gongzuojingyan screen = Robolectric.buildActivity(add_gongzuojingyan.class,
                shadowOf(resume).getNextStartedActivity()).setup().get();
        // my_all_fenlei_bean holds the loaded categories, and the pickers open nothing before it
        // is set, as pickersTappedBeforeTheCategoriesCameOpenNothing checks.
        await(() -> screen.my_all_fenlei_bean != null);
        // Both dialogs offer today, so starttime is expected to be today.
        pickDate(label(screen, "开始时间"));
        pickDate(label(screen, "结束时间"));
        type(screen, R.id.gsname, "星辰科技");
        type(screen, R.id.zhiwei, "工程师");
        type(screen, R.id.job_info, "负责移动端开发");
        pickFromDictionary(screen, "职能", "全职");
        pickFromDictionary(screen, "行业", "互联网");
        save(screen, "提交成功");
        await(() -> shows(resume, "星辰科技") && shows(resume, "负责移动端开发"));
        // Dictionary picks are stored as ids: '全职' as zhineng '1' and '互联网' as hangye '1'. The
        // answer is used as the failure message so it can be read when the check fails.
        String history = get("/index/myselfhistory");
        assertTrue(history, history.contains("\"zhineng\":\"1\"") && history.contains("\"hangye\":\"1\"")
                && history.contains("\"starttime\":\"" + today + "\""));
    }

    @Test
    public void addedStudyHistoryShowsInMyResume() {
        wodejianli resume = open(wodejianli.class);
        click(resume, "添加学习经历");
        add_xuexi screen = Robolectric.buildActivity(add_xuexi.class, shadowOf(resume).getNextStartedActivity()).setup().get();
        pickDate(label(screen, "选择时间"));
        // The picked date must land in xtime, the field the save checks.
        assertEquals(today, text(screen, R.id.xtime));
        type(screen, R.id.xaddress, "北京大学");
        type(screen, R.id.xinfo, "计算机科学");
        save(screen, "提交成功");
        await(() -> shows(resume, "北京大学") && shows(resume, "计算机科学"));
    }

    @Test
    public void historyWithAnEmptyRequiredFieldIsRefused() {
        add_gongzuojingyan job = open(add_gongzuojingyan.class);
        type(job, R.id.gsname, "星辰科技");
        type(job, R.id.zhiwei, "工程师");
        click(job, "保存");
        // An empty job_info is flagged on the field itself.
        assertTrue(((EditText) job.findViewById(R.id.job_info)).getError() != null);
        type(job, R.id.job_info, "开发");
        click(job, "保存");
        // With the text fields filled, the missing start date is reported in a dialog instead.
        assertEquals("请选择开始时间", dialogMessage());

        add_xuexi study = open(add_xuexi.class);
        type(study, R.id.xaddress, "北京大学");
        type(study, R.id.xinfo, "计算机科学");
        click(study, "保存");
        // An empty xtime is flagged on the field and the screen stays open.
        assertTrue(((EditText) study.findViewById(R.id.xtime)).getError() != null);
        assertFalse(study.isFinishing());
        // Both lists are still empty on the server, so neither refused attempt was stored.
        String history = get("/index/myselfhistory");
        assertTrue(history, history.contains("\"jobhistory\":[]") && history.contains("\"studyhistory\":[]"));
    }

    @Test
    public void myResumeShowsMyInfoAndBothHistoriesFromTheServer() {
        get("/index/updateuserinfo", "name", "韩梅梅", "sex", "2", "email", "hmm@example.com", "birthday", "2000-01-01");
        get("/index/addjobhis", "companyname", "远航物流", "jobdetail", "调度");
        get("/index/addstudyhis", "name", "复旦大学", "content", "管理学", "studytime", "2018-09-01");
        // The data was set up through direct server calls: sex '2' is expected to show as '女', and
        // the birthday is expected to give an age.
        wodejianli resume = open(wodejianli.class);
        // Waits on one value from the history and one from the user info before checking the rest.
        await(() -> shows(resume, "远航物流") && text(resume, R.id.name).equals("韩梅梅"));
        assertTrue(shows(resume, "调度") && shows(resume, "复旦大学") && shows(resume, "管理学"));
        assertEquals("女", text(resume, R.id.sex));
        assertEquals("hmm@example.com", text(resume, R.id.email));
        // The phone shown is the login's, which was never sent to updateuserinfo.
        assertEquals(phone, text(resume, R.id.phonenumber));
        // An age that is only '岁' would mean no number was put in front of it.
        assertTrue(text(resume, R.id.age).endsWith("岁") && !text(resume, R.id.age).equals("岁"));
    }
}
