/*
 * Stand-in for the AMap location SDK's listener (a device service that cannot work here):
 * AMapLocationClient calls it on the main thread with each report.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
