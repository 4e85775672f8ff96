/*
 * A lazily created singleton around one OkHttpClient. get puts the params in the query string,
 * post sends them as a form body, and postOneFile sends one file as multipart. All three go
 * through send, which adds the token header and enqueues the call. Both outcomes are posted to the
 * main thread; a non-2xx answer reaches onError with its status code and body, and a network
 * failure with the exception message.
 */
package rennevia.okhttp3net;

import android.os.Handler;
import android.os.Looper;

import com.base.mmApplication;
import com.mczpappkk.m3k_dd_4k.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rennevia.myConfig.myfunction;

/**
 * The app's requests to its server: each one carries the stored login token in the "token"
 * header, runs off the main thread and answers on the main thread.
 */
public class okhttp3net {

    /**
     * Both methods run on the main thread; onError receives either "code body" text or an
     * exception message.
     */
    public interface HttpCallBack {
        void onSusscess(String data);

        void onError(String error_msg);
    }

    private static okhttp3net instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that simultaneous first calls create only one instance and one client.
     */
    public static synchronized okhttp3net getInstance() {
        if (instance == null) {
            instance = new okhttp3net();
        }
        return instance;
    }

    /**
     * The server's address: the string resource base_url, or the system property app.base_url
     * when it is set.
     */
    public static String base_url() {
        // The system property takes precedence over the resource when both are present.
        String url = System.getProperty("app.base_url");
        return url != null ? url : mmApplication.getInstance().getString(R.string.base_url);
    }

    public void get(String path, Map<String, Object> params, HttpCallBack callBack) {
        HttpUrl.Builder url = HttpUrl.get(base_url() + path).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as "null";
            // HttpUrl encodes it.
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url.build()), callBack);
    }

    public void post(String path, Map<String, Object> params, HttpCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(base_url() + path).post(form.build()), callBack);
    }

    public void postOneFile(String path, String file_path, HttpCallBack callBack) {
        File file = new File(file_path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(new Request.Builder().url(base_url() + path).post(body), callBack);
    }

    private void send(Request.Builder request, HttpCallBack callBack) {
        // Read from config on every send, so a token stored after login applies to the next
        // request without rebuilding anything.
        request.header("token", myfunction.get_config("token"));
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on the background thread; only the resulting string is handed over to
                // the main thread.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callBack.onSusscess(body));
                } else {
                    // Worked example: a 500 answer with the body "err" reaches onError as "500
                    // err".
                    mainHandler.post(() -> callBack.onError(response.code() + " " + body));
                }
            }
        });
    }
}
