/*
 * getInstance returns one HttpMethods built for BASE_URL, and builds a new one, with a new client
 * and service, whenever BASE_URL has changed since. toSubscribe runs an Observable's work on the
 * io scheduler and delivers results on the main looper. Cookie handling lives in the two
 * interceptors, added with the read interceptor first and then the save interceptor.
 */
package zalreno;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import rennevia.okhttp3net.okhttp3net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds HttpService on Retrofit against BASE_URL (rebuilt when BASE_URL is reassigned), with the
 * cookie interceptors, and runs its calls off the main thread with answers on the main thread.
 */
public class HttpMethods {
    /**
     * Set once from okhttp3net.base_url at class load, plus a trailing slash, which Retrofit base
     * URLs require.
     */
    public static String BASE_URL = okhttp3net.base_url() + "/";

    private static HttpMethods instance;
    /**
     * Uses the main looper's Handler.post as an Executor, so observeOn(MAIN) delivers results on
     * the main thread.
     */
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    private final String baseUrl;
    private final HttpService httpService;

    private HttpMethods(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookieReadInterceptor())
                .addInterceptor(new CookiesSaveInterceptor())
                .build();
        httpService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }

    public static synchronized HttpMethods getInstance() {
        // Compares the URL text, not identity, so assigning an equal string keeps the current
        // instance.
        if (instance == null || !instance.baseUrl.equals(BASE_URL)) {
            instance = new HttpMethods(BASE_URL);
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    public <T> void toSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(MAIN)
                .subscribe(subscriber);
    }
}
