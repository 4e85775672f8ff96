package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.XRecyclerView;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.okhttp3net;
import zalreno.HttpMethods;

/** Starts one backend replacement for the test run and points the app at it; waits and clicks as a user. */
public final class TestBackend {
    /**
     * Shared by every test class in the JVM: started once on the first start() and never stopped,
     * so its data outlives each test.
     */
    private static Backend backend;
    private static final AtomicLong nextUser = new AtomicLong();

    private TestBackend() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            try {
                // Port 0 lets the system pick any free port.
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Both clients are pointed at the backend on every call, which also undoes goOffline().
        System.setProperty("app.base_url", backend.url());
        // Retrofit requires a base URL that ends in "/".
        HttpMethods.BASE_URL = backend.url() + "/";
        return backend;
    }

    /**
     * Makes every call fail as with a lost network, okhttp3net's and Retrofit's alike, until
     * start() is called again: the app is pointed at a port that was handed out and closed again,
     * so nothing listens there.
     */
    public static synchronized void goOffline() {
        start();
        // Closed again at the end of the try, so the port was free a moment ago and nothing
        // listens on it.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.base_url", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Retrofit is sent to the address okhttp3net now reports, so both clients reach the same
        // closed port.
        HttpMethods.BASE_URL = okhttp3net.base_url() + "/";
    }

    /** Runs the main looper until done holds (answers arrive from okhttp's threads). */
    public static void await(BooleanSupplier done) {
        // Ten seconds of wall-clock time; fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Answers are posted to the paused main looper and only run when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                // Gives okhttp's threads time to deliver before the next poll.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the answer posted after done became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until shown holds, letting the screens' 1 s display delay pass on the main looper. */
    public static void awaitShown(BooleanSupplier shown) {
        await(() -> {
            // Each poll also moves the looper's clock on by 1 s. A wait that polls n times lets n
            // seconds of delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shown.getAsBoolean();
        });
    }

    /** The message of the dialog showing now (PromptDialog's messages are alert dialogs), or null. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed; that counts as none showing.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Types the text into the screen's field of this id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the one view whose text is exactly this. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text that contains the given one, ignoring case, so only
        // exact matches are kept.
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        // Fails on no match and on several.
        assertEquals("views showing " + text, 1, found.size());
        found.get(0).performClick();
    }

    /**
     * Registers a new user with a phone no other test uses and logs in as the app does: the token
     * is kept with myfunction.set_config("token", ...). Answers the phone.
     */
    public static String logInNewUser(String name) {
        // The first user gets 13900000001. The counter is static, so phones stay unique for the
        // whole run.
        String phone = String.valueOf(13900000000L + nextUser.incrementAndGet());
        String registered = get("/interfaces/userregist", "phonenumber", phone, "password", "secret", "name", name,
                "validcode", sentCode(phone));
        // "000000" is the success returncode, as logIn checks.
        assertEquals(true, registered.contains("\"000000\""));
        logIn(phone, "secret");
        return phone;
    }

    /** Asks the server to send an SMS code to this phone; answers the code the phone received. */
    public static String sentCode(String phone) {
        assertEquals(true, get("/interfaces/sendvalicode", "phonenumber", phone).contains("\"000000\""));
        return Backend.smsCodeSentTo(phone);
    }

    /** Logs in through /interfaces/login and keeps the token, uid and nickname as UserLogin does. */
    public static void logIn(String phone, String password) {
        JsonObject answer = JsonParser.parseString(get("/interfaces/login", "phonenumber", phone, "password", password)).getAsJsonObject();
        assertEquals(answer.toString(), "000000", answer.get("returncode").getAsString());
        myfunction.set_config("token", answer.get("token").getAsString());
        JsonObject info = answer.getAsJsonObject("userinfo");
        myfunction.set_config("uid", info.get("id").getAsString());
        myfunction.set_config("nickname", info.get("name").getAsString());
    }

    /** The raw answer of one GET through the app's own okhttp3net. */
    public static String get(String path, String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        AtomicReference<String> answer = new AtomicReference<>();
        okhttp3net.getInstance().get(path, params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                answer.set(data);
            }

            @Override
            public void onError(String error_msg) {
                // Errors are kept as text too, so await ends and the caller sees "error: …".
                answer.set("error: " + error_msg);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** The list's last row: 加载更多, or 正在加载... while a load-more runs. */
    public static TextView loadMoreRow(ViewGroup list) {
        // Relies on the load-more footer being the list's last child.
        return (TextView) list.getChildAt(list.getChildCount() - 1);
    }

    /**
     * Clicks the list's load-more row until a load-more starts (none does while a refresh is still
     * running) and waits until it has ended: a page that did not come must end its spinner too.
     */
    public static void loadMoreStartsAndEnds(ViewGroup list) {
        TextView more = loadMoreRow(list);
        // The click is repeated on every poll, because it is ignored while a refresh is still
        // running.
        awaitShown(() -> {
            more.performClick();
            return more.getText().toString().equals("正在加载...");
        });
        awaitShown(() -> more.getText().toString().equals("加载更多"));
    }

    /**
     * With the network lost, a pull to refresh and then a load-more each fail, and each must end so
     * that the next can start; back online, a load-more and a refresh answer again (rowsShown).
     */
    public static void refreshAndLoadMoreFailOffline(XRecyclerView list, BooleanSupplier rowsShown) {
        goOffline();
        // This refresh fails because the network is gone; loadMoreStartsAndEnds then needs it to
        // have ended.
        list.setRefreshing(true);
        loadMoreStartsAndEnds(list);
        start();
        // Online again: a single click, since no refresh is running now.
        loadMoreRow(list).performClick();
        awaitShown(() -> loadMoreRow(list).getText().toString().equals("加载更多"));
        list.setRefreshing(true);
        awaitShown(rowsShown);
    }

    /**
     * For a list screen (its mm_recyclerview) opened with the network lost: its refresh and then a
     * load-more fail, and each must end its spinner, or the load-more row would not start or not
     * come back. Then backOnline runs: the load-more asks for page 2 again (pageTwo's row shows,
     * pageOne's not), and a pull shows page 1 (pageOne's row, pageTwo's no longer).
     */
    public static void listRecoversFromALostNetwork(Activity screen, Runnable backOnline, Predicate<String> shows,
            String pageOne, String pageTwo) {
        ViewGroup list = screen.findViewById(R.id.mm_recyclerview);
        TextView more = loadMoreRow(list);
        loadMoreStartsAndEnds(list);
        backOnline.run();
        // The same row object is reused; page 2 is asked for again after the failed attempt.
        more.performClick();
        awaitShown(() -> shows.test(pageTwo));
        assertFalse(shows.test(pageOne));
        ((XRecyclerView) list).setRefreshing(true);
        awaitShown(() -> shows.test(pageOne) && !shows.test(pageTwo));
        // After the refresh the footer is back to idle, not left spinning.
        assertEquals("加载更多", more.getText().toString());
    }
}
