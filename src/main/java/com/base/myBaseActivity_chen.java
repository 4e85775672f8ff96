package com.base;

import android.support.annotation.LayoutRes;

/**
 * Base of the full-screen pages (splash, guide): myBaseActivity's setup, then the immersive
 * status bar with white text.
 */
public abstract class myBaseActivity_chen extends myBaseActivity {

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set, on every page based on this class.
        setStatusBar_chen_cm(1);
    }
}
