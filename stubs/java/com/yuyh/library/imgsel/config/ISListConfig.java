/*
 * Stand-in for ImageSelector's gallery settings (JitPack only, not served here): whether several
 * images may be picked and at most how many, whether each is cropped to a square, and the status
 * bar colour of the picking screen.
 */
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCrop;
    public final int statusBarColor;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
        needCrop = b.needCrop;
        statusBarColor = b.statusBarColor;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCrop;
        private int statusBarColor;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
