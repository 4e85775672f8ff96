/*
 * Stand-in for the JsBridge library's CallBackFunction (JitPack only, not served here): receives
 * the answer of the other side of the bridge.
 */
package com.itheima.view;

public interface CallBackFunction {

    void onCallBack(String data);
}
