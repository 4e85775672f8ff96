/*
 * Stand-in for Glide 4's entry class (Glide's AAR needs the support libraries, not served here):
 * Glide.with(context) hands out a RequestManager that loads images for that context.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
