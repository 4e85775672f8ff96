/*
 * Stand-in for ImageSelector's camera settings (JitPack only, not served here): whether the photo
 * is cropped to a square.
 */
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    public final boolean needCrop;

    private ISCameraConfig(Builder b) {
        needCrop = b.needCrop;
    }

    public static class Builder {
        private boolean needCrop;

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
