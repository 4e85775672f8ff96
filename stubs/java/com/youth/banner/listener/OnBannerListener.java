/*
 * Stand-in for the youth Banner library's click listener (JitPack only, not served here): the
 * Banner calls it with the position of the page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
