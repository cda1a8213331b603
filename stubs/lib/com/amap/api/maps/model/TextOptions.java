/*
 * Stand-in for part of the AMap SDK, which no registry serves here: a text on the map.
 */
package com.amap.api.maps.model;

/**
 * Holds a map text's place, string, colours and size; zIndex and align are dropped, while the AMap
 * SDK keeps them.
 */
public class TextOptions {
    private LatLng position;
    private String text;
    private int fontColor;
    private int backgroundColor;
    private int fontSize = 20;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }
}
