/*
 * Checks for an app update. check fetches the update JSON with OkHttp on a worker thread, then
 * posts the body to the main looper, where it is parsed into a SoftUpdateEntity and passed to
 * show. show compares the server's version code with the installed one. It either toasts that the
 * app is current or opens a dialog whose button opens the download URL with ACTION_VIEW.
 * setIniCtrlData must run before getInstance is given a null context, because the static
 * appContext is the fallback.
 */
package com.SoldaFen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

/**
 * The update check: reads the update JSON at SoftUpdateEntity.json_string_for_app_update and, when
 * the server's version code is above the installed one, offers to download the new version.
 */
public class SoftCretinAutoUpdateUtils {
    /**
     * Static fallback used by getInstance when the caller passes null. It stays null until
     * setIniCtrlData runs.
     */
    private static Context appContext;
    private final Context context;
    /** Whether to say so when the installed version is already the newest. */
    private final boolean showLatest;

    private SoftCretinAutoUpdateUtils(Context context, boolean showLatest) {
        this.context = context;
        this.showLatest = showLatest;
    }

    public static void setIniCtrlData(Context context) {
        // Stores the application context rather than the given one, so the static field does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    public static SoftCretinAutoUpdateUtils getInstance(Context context, boolean showLatest) {
        // Each call builds a new instance; nothing is cached.
        return new SoftCretinAutoUpdateUtils(context == null ? appContext : context, showLatest);
    }

    public void check() {
        // OkHttp runs its callbacks on a worker thread, and this handler moves the dialog and
        // toast work onto the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(SoftUpdateEntity.json_string_for_app_update).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the user sees nothing, even when showLatest is
                // set.
                print.all(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because reading it can block. Only
                // the resulting string crosses to the main thread.
                String body = response.body().string();
                main.post(() -> {
                    try {
                        // Parsing happens inside the try, so a malformed body is logged instead of
                        // crashing the posted task.
                        show(new SoftUpdateEntity(body));
                    } catch (Exception e) {
                        print.all(String.valueOf(e.getMessage()));
                    }
                });
            }
        });
    }

    private void show(final SoftUpdateEntity entity) {
        int installed = myfunction.packageCode(context);
        // An equal code counts as up to date; only a strictly higher server code offers an update.
        if (entity.server_app_version_code <= installed) {
            if (showLatest) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Wrapping both sides in commas matches whole codes only. With the list "12,130", an
        // installed 13 gives ",13,", which ",12,130," does not contain, while 12 matches.
        boolean must = ("," + entity.must_update_versioncodes + ",").contains("," + installed + ",");
        // A forced update cannot be dismissed with back or an outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.server_app_version_name)
                .setMessage(entity.updateLog)
                .setCancelable(!must)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.downurl))));
        // Only an optional update gets the later button; its null listener just closes the dialog.
        if (!must) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
