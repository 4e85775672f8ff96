/*
 * Robolectric tests of the account screens and of both network paths against the backend started
 * before each test. The register and reset screens are filled in as a user would, with the SMS
 * code the backend recorded for the phone. The result is then checked on the server side through
 * direct GETs such as logsIn. Later tests check that the stored token rides on requests, that the
 * agreement shows the server's text, and that the Retrofit path and its upload call work.
 */
package com.news;

import static backend.TestBackend.dialogMessage;
import static backend.TestBackend.type;
import static backend.TestBackend.await;
import static backend.TestBackend.click;
import static backend.TestBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.webkit.WebView;

import backend.Backend;
import backend.TestBackend;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.textbean_bean;
import com.google.gson.Gson;
import com.rendador.user_info_bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rennevia.myConfig.myfunction;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startBackend() {
        // start() repoints the app at the live backend on every call, so a goOffline left over
        // from an earlier test does not leak into this one.
        TestBackend.start();
    }

    /** Types the phone, asks for a code, and types the code the phone received. */
    private String askCode(Activity screen, String phone) {
        type(screen, R.id.tel, phone);
        screen.findViewById(R.id.btn_getcode222).performClick();
        // The code is read only after the success dialog shows, because the backend records it
        // only once the request has been answered.
        await(() -> "验证发送成功".equals(dialogMessage()));
        String code = Backend.smsCodeSentTo(phone);
        type(screen, R.id.telcode, code);
        return code;
    }

    private static boolean logsIn(String phone, String password) {
        // A login succeeds when the answer contains the "000000" return code; any other answer, an
        // error text included, counts as a failure.
        return get("/interfaces/login", "phonenumber", phone, "password", password).contains("\"000000\"");
    }

    @Test
    public void registerCreatesAnAccountThatLogsIn() {
        // setup() runs create, start and resume, so the screen's views are ready to be typed into.
        reggg screen = Robolectric.buildActivity(reggg.class).setup().get();
        type(screen, R.id.name, "张三");
        askCode(screen, "13800000001");
        type(screen, R.id.pass, "secret1");
        type(screen, R.id.pass_r, "secret1");
        click(screen, "注册");
        await(() -> "注册成功".equals(dialogMessage()));
        assertTrue(logsIn("13800000001", "secret1"));
        assertFalse(logsIn("13800000001", "wrong"));
    }

    @Test
    public void registerRefusesWrongCodeDifferentPasswordsAndEmptyFields() {
        reggg screen = Robolectric.buildActivity(reggg.class).setup().get();
        type(screen, R.id.name, "李四");
        String code = askCode(screen, "13800000002");

        type(screen, R.id.pass, "secret2");
        type(screen, R.id.pass_r, "secret3");
        click(screen, "注册");
        // Different passwords are refused before any request is sent, which is why the dialog is
        // checked at once, without await.
        assertEquals("两次输入的密码不一致", dialogMessage());

        type(screen, R.id.pass_r, "secret2");
        // A code sure to differ from the real one: if the real code is 000000 this types 111111,
        // otherwise it types 000000.
        type(screen, R.id.telcode, code.equals("000000") ? "111111" : "000000");
        click(screen, "注册");
        await(() -> "短信验证码错误!".equals(dialogMessage()));

        // The code came to 13800000002: it does not register the phone typed after it.
        type(screen, R.id.tel, "13800000012");
        type(screen, R.id.telcode, code);
        // Clears the latest dialog so the await below waits for a new answer instead of matching
        // the identical message already showing.
        ShadowAlertDialog.reset();
        click(screen, "注册");
        await(() -> "短信验证码错误!".equals(dialogMessage()));
        assertFalse(logsIn("13800000012", "secret2"));
        // Puts the coded phone back, so the only fault left in the next step is the empty name.
        type(screen, R.id.tel, "13800000002");

        // An empty name is flagged on the field with setError. No dialog shows and nothing is
        // sent, so the phone stays unregistered.
        type(screen, R.id.name, "");
        type(screen, R.id.telcode, code);
        ShadowAlertDialog.reset();
        click(screen, "注册");
        assertNotNull(((EditText) screen.findViewById(R.id.name)).getError());
        assertNull(dialogMessage());
        assertFalse(logsIn("13800000002", "secret2"));
    }

    @Test
    public void registerOpensTheAgreementAndDecliningClosesRegistration() {
        reggg screen = Robolectric.buildActivity(reggg.class).setup().get();
        // Opening reggg starts the agreement screen at once.
        assertEquals(reg_xieyi_xieyi.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not run started activities, so the agreement is built by hand.
        // Declining it must finish both it and the registration screen.
        reg_xieyi_xieyi agreement = Robolectric.buildActivity(reg_xieyi_xieyi.class).setup().get();
        click(agreement, "不同意");
        assertTrue(agreement.isFinishing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        // Two accounts are registered straight through the API. The second one is the phone
        // swapped in after the code below, to prove its password stays unchanged.
        assertTrue(get("/interfaces/userregist", "phonenumber", "13800000003", "password", "old1",
                "name", "王五", "parentnumber", "", "validcode", TestBackend.sentCode("13800000003")).contains("\"000000\""));
        assertTrue(get("/interfaces/userregist", "phonenumber", "13800000013", "password", "old13",
                "name", "孙七", "parentnumber", "", "validcode", TestBackend.sentCode("13800000013")).contains("\"000000\""));
        update_loginpass screen = Robolectric.buildActivity(update_loginpass.class).setup().get();
        askCode(screen, "13800000003");
        type(screen, R.id.pass, "new1");
        type(screen, R.id.pass_r, "new1");

        // The code came to 13800000003: it does not reset the password of the phone typed after it.
        type(screen, R.id.tel, "13800000013");
        click(screen, "确定");
        await(() -> "短信验证码错误!".equals(dialogMessage()));
        // The swapped phone still logs in with its old password.
        assertTrue(logsIn("13800000013", "old13"));

        type(screen, R.id.tel, "13800000003");
        click(screen, "确定");
        await(() -> "密码修改成功".equals(dialogMessage()));
        assertTrue(logsIn("13800000003", "new1"));
        assertFalse(logsIn("13800000003", "old1"));
    }

    @Test
    public void callsCarryTheStoredTokenThatInfoNeeds() {
        get("/interfaces/userregist", "phonenumber", "13800000004", "password", "pw4", "name", "赵六", "parentnumber", "",
                "validcode", TestBackend.sentCode("13800000004"));
        // Before this account's token is stored, info answers with the 000001 code.
        assertTrue(get("/interfaces/info").contains("\"000001\""));
        String login = get("/interfaces/login", "phonenumber", "13800000004", "password", "pw4");
        // The token from the login answer is kept with set_config. The next info call then returns
        // this user, which shows that get() sends the stored token.
        myfunction.set_config("token", new Gson().fromJson(login, user_info_bean.class).getToken());
        user_info_bean me = new Gson().fromJson(get("/interfaces/info"), user_info_bean.class);
        assertEquals("000000", me.getReturncode());
        assertEquals("赵六", me.getUserinfo().getName());
    }

    @Test
    public void agreementShowsTheServersText() {
        // The text is fetched first. The WebView must then load HTML through loadDataWithBaseURL
        // that contains it.
        String text = new Gson().fromJson(get("/index/gettext", "type", "yinsitext"), textbean_bean.class).getText();
        reg_xieyi_xieyi screen = Robolectric.buildActivity(reg_xieyi_xieyi.class).setup().get();
        WebView web = screen.findViewById(R.id.mm_webview);
        // The load happens after the screen's own request is answered, so the test polls the last
        // loaded data.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }

    @Test
    public void retrofitPathHandsTheServersAnswerToItsListener() {
        AtomicReference<String> answer = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        // The map takes Object values, so pageNo goes in as an Integer and cid as a String.
        params.put("pageNo", 1);
        params.put("cid", "1");
        // Either listener branch sets answer, so the await ends on success or on fault. The
        // assertion below prints the answer when it fails.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpService().get_pinju_data_list(params),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        answer.set(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        answer.set("fault: " + errorMsg);
                    }
                }));
        await(() -> answer.get() != null);
        // The page for cid 1 must include both of these names and leave out the third.
        assertTrue(answer.get(), answer.get().contains("办公椅") && answer.get().contains("升降桌"));
        assertFalse(answer.get().contains("工装外套"));
    }

    @Test
    public void retrofitUploadTakesFieldsBesideItsFilePart() {
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("uid", RequestBody.create(MediaType.parse("text/plain"), "1"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "face.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        // This only builds the Retrofit call and sends nothing. It checks that the interface
        // accepts a map of text fields beside a file part.
        assertNotNull(HttpMethods.getInstance().getHttpService().uploadImage555(fields, file));
    }
}
