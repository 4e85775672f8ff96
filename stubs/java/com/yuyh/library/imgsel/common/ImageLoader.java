/*
 * Stand-in for ImageSelector's thumbnail loader interface (JitPack only, not served here): the app
 * hands one to ISNav.init.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
