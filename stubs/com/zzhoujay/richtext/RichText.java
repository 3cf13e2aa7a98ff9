// Replaces RichText (com.zzhoujay.richtext): shows HTML in a TextView through android.text.Html.
// Each <img> shows the placeholder, is then fetched (http/https, file or content) on a background
// thread and put in place (or the error image when it fails); tapping an image reports all image
// addresses and the tapped index.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Renders the HTML through android.text.Html and fetches each img on a pool of three background
 * threads, with a 16 MB in-memory bitmap cache shared by all texts. Each loaded image is swapped
 * into its span on the main thread. With singleLoad, the static CURRENT map drops images that
 * arrive for a TextView after it has been given another text.
 */
public class RichText {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The RichText each TextView shows now, so late images of an older text are dropped. */
    private static final Map<TextView, RichText> CURRENT = Collections.synchronizedMap(new WeakHashMap<TextView, RichText>());

    private final RichTextConfig config;
    private final TextView textView;
    private final List<String> imageUrls = new ArrayList<>();

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void generateAndSet() {
        if (config.singleLoad) {
            CURRENT.put(textView, this);
        }
        String html = config.source == null ? "" : config.source;
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int position = imageUrls.size();
                imageUrls.add(source);
                return createImage(new ImageHolder(source, position));
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.onImageClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan image : images) {
                final int position = imageUrls.indexOf(image.getSource());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.onImageClickListener.imageClicked(new ArrayList<>(imageUrls), position);
                    }
                }, text.getSpanStart(image), text.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private boolean stillShown() {
        return !config.singleLoad || CURRENT.get(textView) == this;
    }

    private ImageDrawable createImage(final ImageHolder holder) {
        final ImageDrawable image = new ImageDrawable();
        Bitmap cached = holder.getSource() == null ? null : CACHE.get(holder.getSource());
        if (cached != null) {
            image.show(new BitmapDrawable(textView.getResources(), cached), false);
            return image;
        }
        if (config.placeHolder != null) {
            image.show(config.placeHolder.getDrawable(holder, config, textView), false);
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(holder.getSource());
                if (bitmap != null) {
                    CACHE.put(holder.getSource(), bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!stillShown()) {
                            return;
                        }
                        if (bitmap != null) {
                            image.show(new BitmapDrawable(textView.getResources(), bitmap), true);
                        } else if (config.errorImage != null) {
                            image.show(config.errorImage.getDrawable(holder, config, textView), true);
                        }
                    }
                });
            }
        });
        return image;
    }

    private Bitmap load(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                in = connection.getInputStream();
            } else if ("content".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
                in = textView.getContext().getContentResolver().openInputStream(uri);
            } else {
                in = new java.io.FileInputStream(source);
            }
            return BitmapFactory.decodeStream(in);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
                // nothing to do
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The drawable an ImageSpan holds; what it shows is swapped in when the image has loaded. */
    private class ImageDrawable extends Drawable {
        private Drawable inner;

        void show(Drawable drawable, boolean relayout) {
            inner = drawable;
            if (drawable == null) {
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (width <= 0 || height <= 0) {
                width = Math.max(maxWidth, 1);
                height = width / 2;
            } else if (config.autoFix && maxWidth > 0) {
                height = (int) ((long) height * maxWidth / width);
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            if (relayout) {
                // The text is set again so the line heights follow the image's new size.
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
