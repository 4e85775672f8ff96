/*
 * Stand-in for the youth Banner library's ImageLoader (JitPack only, not served here): the app
 * subclasses it to put one list entry (a URL, path or resource id) into a page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
