/*
 * Sets each outgoing request's Cookie header to the string CookiesSaveInterceptor stored under
 * local_cookie_string, read via SharePreferencesUtils, then proceeds.
 */
package zalreno;

import com.base.mmApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rennevia.myTools.print;

public class CookieReadInterceptor implements Interceptor {



    @Override
    public Response intercept(Chain chain) throws IOException {
        print.string("【上传cookie】");
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any Cookie header already on the request, so the stored string is the
        // only cookie value sent.
        builder.header("Cookie",SharePreferencesUtils.getString(mmApplication.mmApp,CookiesSaveInterceptor.local_cookie_string,""));
        return chain.proceed(builder.build());

    }
}
