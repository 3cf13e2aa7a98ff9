// Replaces com.jph.takephoto.model.TResult of the TakePhoto library (not served by any registry here):
// the pictures one take or pick gave.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {
    private final List<TImage> images;

    private TResult(List<TImage> images) {
        this.images = images;
    }

    public static TResult of(List<TImage> images) {
        return new TResult(images == null ? new ArrayList<TImage>() : images);
    }

    public List<TImage> getImages() {
        return images;
    }

    /** The first picture, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
