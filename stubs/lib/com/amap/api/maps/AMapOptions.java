/*
 * Stand-in for part of the AMap SDK, which no registry serves here: map option constants.
 */
package com.amap.api.maps;

public class AMapOptions {
    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
}
