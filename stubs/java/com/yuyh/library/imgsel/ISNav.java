/*
 * Stand-in for ImageSelector's ISNav (JitPack only, not served here): it opens ISPickActivity for
 * the caller's request code, which lets the system gallery or camera pick and returns the picked
 * files' paths to the caller's onActivityResult under "result" (a list for the gallery, one path
 * for the camera).
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The system gallery draws its own thumbnails, so nothing here needs the app's loader. */
    public void init(ImageLoader loader) {
    }

    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickActivity.class)
                .putExtra(ISPickActivity.EXTRA_MULTI, config.multiSelect)
                .putExtra(ISPickActivity.EXTRA_MAX, config.maxNum)
                .putExtra(ISPickActivity.EXTRA_CROP, config.needCrop)
                .putExtra(ISPickActivity.EXTRA_STATUS_BAR, config.statusBarColor);
        activity.startActivityForResult(intent, requestCode);
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickActivity.class)
                .putExtra(ISPickActivity.EXTRA_CAMERA, true)
                .putExtra(ISPickActivity.EXTRA_CROP, config.needCrop);
        activity.startActivityForResult(intent, requestCode);
    }
}
