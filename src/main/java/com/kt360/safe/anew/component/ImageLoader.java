/*
 * Static helpers that pass an address or a file to Glide with the caller's context. The circle
 * variants add CircleTransform, which crops and redraws each decoded bitmap before it is shown.
 * Network loads cache only the source data on disk, so the circle cut is made again from the
 * cached original.
 */
package com.kt360.safe.anew.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * Image loading of the new screens (Glide 3): network addresses and local files, plain or cut
 * into a circle.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        // Only this plain network variant fades the picture in.
        Glide.with(context).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv);
    }

    public static void loadCircle(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CircleTransform(context)).into(iv);
    }

    public static void loadFile(Context context, File file, ImageView iv) {
        Glide.with(context).load(file).into(iv);
    }

    public static void loadFileCircle(Context context, File file, ImageView iv) {
        Glide.with(context).load(file).transform(new CircleTransform(context)).into(iv);
    }

    /** Cuts the picture into the largest centred circle. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) return null;
            // Takes the centred square of the shorter side: a 300x200 picture gives size 200, x 50
            // and y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of the needed size when one is free, and otherwise allocates
            // a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The clamped shader paints the square, and a circle of radius size/2 drawn at the
            // centre keeps only the round part of it.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache keys, so it must differ from the ids of other
            // transformations.
            return "com.kt360.safe.anew.component.ImageLoader.CircleTransform";
        }
    }
}
