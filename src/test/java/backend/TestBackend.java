package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rennevia.okhttp3net.okhttp3net;

/** Starts one backend replacement for the test run and points the app at it; waits and clicks as a user. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("app.base_url", backend.url());
        return backend;
    }

    /** Runs the main looper until done holds (answers arrive from okhttp's threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the one view whose text is exactly this. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        assertEquals("views showing " + text, 1, found.size());
        found.get(0).performClick();
    }

    /** The raw answer of one GET through the app's own okhttp3net. */
    public static String get(String path, String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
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
                answer.set("error: " + error_msg);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }
}
