/*
 * Stand-in for TakePhoto's result, which no registry serves here: the picture that was taken.
 */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
