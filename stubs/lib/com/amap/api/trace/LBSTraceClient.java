/*
 * Stand-in for part of the AMap SDK, which no registry serves here: processes a track: its points in order, its length in metres and the seconds spent standing (speed under 0.5 m/s); it does not snap to roads.
 */
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    public LBSTraceClient(Context context) {
    }

    /**
     * coordType is ignored here; AMap converts the points from that coordinate type.
     */
    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordType, TraceListener listener) {
        if (locations == null || locations.size() < 2) {
            listener.onRequestFailed(lineID, "too few points");
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        float distance = 0;
        long waiting = 0;
        for (int i = 0; i < locations.size(); i++) {
            TraceLocation location = locations.get(i);
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (i > 0) {
                distance += AMapUtils.calculateLineDistance(points.get(i - 1), point);
                if (location.getSpeed() < 0.5f) {
                    waiting += location.getTime() - locations.get(i - 1).getTime();
                }
            }
            points.add(point);
        }
        listener.onTraceProcessing(lineID, 0, points);
        listener.onFinished(lineID, points, Math.round(distance), (int) (waiting / 1000));
    }
}
