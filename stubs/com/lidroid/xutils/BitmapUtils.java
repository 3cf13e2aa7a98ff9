// Replaces xUtils' BitmapUtils: display() hands on to Universal Image Loader (set up with its
// defaults if the app has not set it up). A plain file path is loaded as a file:// uri.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public <T extends View> void display(final T container, String uri) {
        ImageLoader loader = ImageLoader.getInstance();
        synchronized (BitmapUtils.class) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(context));
            }
        }
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        if (container instanceof ImageView) {
            loader.displayImage(uri, (ImageView) container);
        } else {
            loader.loadImage(uri, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    container.setBackground(new BitmapDrawable(container.getResources(), bitmap));
                }
            });
        }
    }
}
