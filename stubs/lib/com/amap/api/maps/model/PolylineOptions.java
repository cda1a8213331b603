/*
 * Stand-in for part of the AMap SDK, which no registry serves here: what a line on the map is made from.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers a line's points, colours and width; zIndex, geodesic and useGradient are dropped here,
 * while the AMap SDK keeps them for drawing.
 */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<LatLng>();
    private final List<Integer> colors = new ArrayList<Integer>();
    private float width = 10;
    private int color = 0xFF000000;

    public PolylineOptions add(LatLng... latLngs) {
        Collections.addAll(points, latLngs);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Integer> getColorValues() {
        return colors;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
