/*
 * Banner image loader that hands each page's picture to Glide.
 */
package com.mycommon;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads a banner page's picture with Glide. */
public class mmForBannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Passes the path to Glide unchanged, so it can be anything Glide's load accepts, such as
        // a URL string or a resource id.
        Glide.with(context).load(path).into(imageView);
    }
}
