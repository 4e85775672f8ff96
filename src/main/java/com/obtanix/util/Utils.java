package com.obtanix.util;

import com.amap.api.location.AMapLocation;
import com.obtanix.data_bean.gaode_location_bean;

/**
 * Location helpers for the clock-in screen.
 */
public class Utils {

    /** The position of a successful fix; a failed fix (error code not 0) throws. */
    public static gaode_location_bean getLocationBean(AMapLocation location) {
        // AMap counts only error code 0 as a fix. Any other code builds no bean and puts the error
        // text in the exception.
        if (location.getErrorCode() != 0) {
            throw new IllegalStateException("定位失败: " + location.getErrorInfo());
        }
        return new gaode_location_bean(location.getLongitude(), location.getLatitude(), location.getAddress());
    }
}
