/*
 * Stand-in for the AMap location SDK's options (a device service that cannot work here): whether
 * the report carries the address text. Each startLocation gives one report taken from the
 * framework's last known location, whatever the once and cache settings say.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
