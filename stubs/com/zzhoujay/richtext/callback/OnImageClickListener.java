// Replaces RichText's OnImageClickListener: a tap on an image, with all image addresses of the text and the tapped one's index.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
