/*
 * Stand-in for part of the AMap SDK, which no registry serves here: a text the map keeps.
 */
package com.amap.api.maps.model;

public class Text {
    private final TextOptions options;

    public Text(TextOptions options) {
        this.options = options;
    }

    public TextOptions getOptions() {
        return options;
    }
}
