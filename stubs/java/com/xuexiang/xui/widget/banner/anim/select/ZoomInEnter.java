/*
 * Stand-in for XUI's ZoomInEnter select animation (XUI is JitPack only, not served here): the
 * newly selected indicator grows from half size and fades in.
 */
package com.xuexiang.xui.widget.banner.anim.select;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomInEnter {

    public void playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(200);
        set.start();
    }
}
