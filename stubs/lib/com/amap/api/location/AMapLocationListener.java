/*
 * Stand-in for part of the AMap SDK, which no registry serves here: hears fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
