// Replaces RichText's RichTextConfig and its builder (RichText.from(...) returns the builder): the
// text and how its images are shown; into(TextView) renders it.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public final class RichTextConfig {
    public final String source;
    /** True: a TextView shows only the text it was last given; images of older texts are dropped. */
    public final boolean singleLoad;
    /** True: images are scaled to the TextView's width, keeping their aspect. */
    public final boolean autoFix;
    public final DrawableGetter placeHolder;
    public final DrawableGetter errorImage;
    public final OnImageClickListener onImageClickListener;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        singleLoad = build.singleLoad;
        autoFix = build.autoFix;
        placeHolder = build.placeHolder;
        errorImage = build.errorImage;
        onImageClickListener = build.onImageClickListener;
    }

    public static final class RichTextConfigBuild {
        private final String source;
        private boolean singleLoad = true;
        private boolean autoFix = true;
        private DrawableGetter placeHolder;
        private DrawableGetter errorImage;
        private OnImageClickListener onImageClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            this.singleLoad = singleLoad;
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild placeHolder(DrawableGetter placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public RichTextConfigBuild errorImage(DrawableGetter errorImage) {
            this.errorImage = errorImage;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            this.onImageClickListener = listener;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
