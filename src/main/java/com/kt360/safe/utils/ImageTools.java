package com.kt360.safe.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Bitmap helpers: rounded corners, compression, streams and downloads.
 */
public class ImageTools {

    /** The bitmap with corners of the given radius (pixels); null in, null out. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels, int border) {
        if (bitmap == null) return null;
        // Draws into a new bitmap; the input is left as it is.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Only the mask's opaque alpha matters: SRC_IN below keeps source pixels just where the
        // rounded rect was drawn.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /** Scales the bitmap to a square of diameter size and cuts it into a circle. */
    public static Bitmap bitmap2Round(Bitmap bitmap, int size) {
        if (bitmap == null) return null;
        // A size of 0 or less means the bitmap's shorter side.
        if (size <= 0) size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Centered square crop, e.g. 400x300 gives side 300, left 50, top 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // The circle fills the size square, and SRC_IN keeps the picture only inside it.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * JPEG bytes of the picture at path, at most about 100 KB ("byteArray"), and its pixel size
     * "WIDTHxHEIGHT" ("imgSize"); null when the file is no picture.
     */
    public static HashMap<String, Object> compressImage2ByteArray(String path) {
        // The 1280 limits go to Tools.getCompressBitmap; a null means the file did not decode.
        Bitmap bitmap = Tools.getCompressBitmap(path, 1280, 1280);
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 100 while the bytes are over the limit and stops at 10 even if
        // still larger. Integer division lets up to 103423 bytes pass, since 103424 / 1024 = 101.
        while (baos.size() / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("byteArray", baos.toByteArray());
        // The size of the decoded bitmap, not of the original file.
        map.put("imgSize", bitmap.getWidth() + "x" + bitmap.getHeight());
        return map;
    }

    /** Downloads an image; null on failure. */
    public static byte[] getImage(String path) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                // readStream closes the stream.
                return readStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        // Any status but 200, or any error, gives null.
        return null;
    }

    /** Reads a stream to its end and closes it. */
    public static byte[] readStream(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closed even when a read fails.
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Saves a compressed JPEG copy of the picture at srcPath into dir; the new file's path, or
     * srcPath when it cannot be compressed.
     */
    public static String saveCompressBitmp(String dir, String srcPath) {
        HashMap<String, Object> map = compressImage2ByteArray(srcPath);
        if (map == null) return srcPath;
        try {
            File folder = new File(dir);
            if (!folder.exists()) folder.mkdirs();
            // Named by the current milliseconds, so two saves in the same millisecond into one
            // folder overwrite each other.
            File file = new File(folder, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write((byte[]) map.get("byteArray"));
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // If writing fails the caller keeps the original, uncompressed picture.
            return srcPath;
        }
    }
}
