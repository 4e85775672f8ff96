/*
 * Stand-in for the JsBridge library's BridgeHandler (JitPack only, not served here): Java code
 * that answers a call from the page's JavaScript through the given CallBackFunction.
 */
package com.itheima.view;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
