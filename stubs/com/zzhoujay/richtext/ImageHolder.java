// Replaces RichText's ImageHolder: one image of the rich text, its address and its position among the images.
package com.zzhoujay.richtext;

public class ImageHolder {
    private final String source;
    private final int position;

    public ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }
}
