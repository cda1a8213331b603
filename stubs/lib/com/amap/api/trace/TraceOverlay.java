/*
 * Stand-in for part of the AMap SDK, which no registry serves here: a processed track drawn on the map, as a line it adds to the map.
 */
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends processed segments to one map line and holds status, distance and wait time;
 * setProperCamera and zoopToSpan do nothing here, while AMap's move the camera onto the track.
 */
public class TraceOverlay {
    public static final int TRACE_STATUS_PROCESSING = 1;
    public static final int TRACE_STATUS_FINISH = 2;
    public static final int TRACE_STATUS_FAILURE = 3;
    public static final int TRACE_STATUS_PREPARE = 4;

    private final AMap map;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private Polyline polyline;
    private int traceStatus = TRACE_STATUS_PREPARE;
    private int distance;
    private int waitTime;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void add(List<LatLng> segments) {
        if (segments == null) {
            return;
        }
        points.addAll(segments);
        if (polyline == null) {
            polyline = map.addPolyline(new PolylineOptions().addAll(points));
        } else {
            polyline.setPoints(points);
        }
    }

    public void remove() {
        if (polyline != null) {
            map.getPolylines().remove(polyline);
            polyline = null;
        }
    }

    public void setProperCamera(List<LatLng> latLngs) {
    }

    public void zoopToSpan() {
    }

    public int getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
