/*
 * Proceeds with the request first, then joins any Set-Cookie response headers into one string and
 * stores it via SharePreferencesUtils for CookieReadInterceptor to send later.
 */
package zalreno;

import com.base.mmApplication;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

import rennevia.myTools.print;

public class CookiesSaveInterceptor implements Interceptor {

    /**
     * Preference key shared with CookieReadInterceptor; both must use this same value or saved
     * cookies never reach later requests.
     */
    public static String  local_cookie_string = "cookiessss";

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                List<String> cookies = originalResponse.headers("Set-Cookie");
                String cookiesStrings  = "";
                for(String cookie : cookies){
                    // Each header is followed by a semicolon, so headers a=1 and b=2 become
                    // "a=1;b=2;".
                    cookiesStrings = cookiesStrings + cookie+";";

                }
                print.string("【下载cookie】");

                SharePreferencesUtils.setString(mmApplication.mmApp,local_cookie_string,cookiesStrings);
            }
            return originalResponse;
        }
    }
