/*
 * Stand-in for TakePhoto's picked image, which no registry serves here: where the picture was
 * written.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
