/*
 * Stand-in for part of the AMap SDK, which no registry serves here: a fix, with an error code of 0 for a good one.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location location) {
        super(location);
        // Always 0 here, unlike AMap, whose failed fixes carry nonzero codes.
        this.errorCode = 0;
        this.errorInfo = "success";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
