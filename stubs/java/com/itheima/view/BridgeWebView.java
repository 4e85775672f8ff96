/*
 * Stand-in for the JsBridge library's BridgeWebView (JitPack only, not served here): a WebView
 * with JavaScript on and a bridge object "WebViewJavascriptBridge" added through
 * addJavascriptInterface. Page to Java: WebViewJavascriptBridge.callHandler(name, data, callbackName)
 * runs the Java handler registered under name (send(data, callbackName) the default handler) on
 * the main thread, and the handler's answer is passed to the page's global function callbackName.
 * Java to page: callHandler(name, data, callback) (send(data, callback) calls the page's global
 * function "onBridgeMessage") evaluates the page's global function name(data) and hands its
 * returned value, as a string, to the callback.
 */
package com.itheima.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void callHandler(String name, String data, final CallBackFunction callback) {
        evaluateJavascript(name + "(" + JSONObject.quote(data) + ")", value -> {
            if (callback != null) {
                callback.onCallBack(unquote(value));
            }
        });
    }

    public void send(String data, CallBackFunction callback) {
        callHandler("onBridgeMessage", data, callback);
    }

    /** The result of evaluateJavascript is JSON: a returned string arrives quoted. */
    private static String unquote(String value) {
        if (value == null || !value.startsWith("\"")) {
            return value;
        }
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value;
        }
    }

    public class PageBridge {

        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackName) {
            mainHandler.post(() -> answer(handlers.get(name), data, callbackName));
        }

        @JavascriptInterface
        public void send(final String data, final String callbackName) {
            mainHandler.post(() -> answer(defaultHandler, data, callbackName));
        }

        private void answer(BridgeHandler handler, String data, final String callbackName) {
            if (handler == null) {
                return;
            }
            handler.handler(data, answer -> {
                if (callbackName != null && !callbackName.isEmpty()) {
                    evaluateJavascript(callbackName + "(" + JSONObject.quote(answer) + ")", null);
                }
            });
        }
    }
}
