package com.kt360.safe.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.Settings;

import com.kt360.safe.MyApplication;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.entity.StudyMessage;

import java.io.File;
import java.util.List;

/**
 * Legacy helpers: storage folders, bitmap decoding, message list checks and image upload.
 */
public class Tools {

    /** Token of the current login, saved as "EncodeStr" at login. */
    public static String getBasetoken() {
        try {
            // Any failure gives "", the same answer as when no login token is stored.
            return PreferencesUtils.getSharePreStr(MyApplication.getInstance(), "EncodeStr");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The app's storage folder for one kind of file: 0 voice, 1 images, 2 video, other values
     * the root. External files dir when mounted, else the internal files dir.
     */
    public static String getExternDir(Context context, int type) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can still return null even when storage reports mounted, hence
            // the fallback below.
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        String sub;
        switch (type) {
            case 0:
                sub = "voice";
                break;
            case 1:
                sub = "image";
                break;
            case 2:
                sub = "video";
                break;
            default:
                sub = "";
        }
        File dir = sub.length() == 0 ? root : new File(root, sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Decodes a file scaled down so it fits in width x height. */
    public static Bitmap getCompressBitmap(String path, int width, int height) {
        if (path == null || path.length() == 0) return null;
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        if (op.outWidth <= 0 || op.outHeight <= 0) return null;
        int sample = 1;
        // Powers of two only, and a zero or negative bound means full size. A 4000x3000 file for
        // 480x800 stops at 8, because 4000/16 is below 480 and 3000/16 is below 800. It decodes to
        // 500x375, so one side can end up below its bound.
        while (width > 0 && height > 0 && (op.outWidth / (sample * 2) >= width || op.outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        op.inJustDecodeBounds = false;
        op.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, op);
    }

    /**
     * Decodes a file for a chat bubble: the longer side at most maxWidth, the shorter side at
     * least minWidth where the picture allows it.
     */
    public static Bitmap getMinwidthCompressBitmap(String path, int maxWidth, int minWidth) {
        Bitmap bitmap = getCompressBitmap(path, maxWidth, maxWidth);
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = 1f;
        int longer = Math.max(w, h);
        int shorter = Math.min(w, h);
        if (longer > maxWidth) {
            scale = (float) maxWidth / longer;
        } else if (shorter < minWidth && shorter > 0) {
            // A thin picture is enlarged, but never so far that the longer side passes maxWidth.
            // For 100x400 with max 600 and min 200, the scale is min(2, 1.5) = 1.5, giving
            // 150x600.
            scale = Math.min((float) minWidth / shorter, (float) maxWidth / longer);
        }
        if (scale == 1f) return bitmap;
        // At least 1 pixel per side, since createScaledBitmap rejects zero sizes.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }

    /** The local image when it exists, else the inline base64 thumbnail ("data:...,xxx" or raw). */
    public static Bitmap getShowBitmap(String path, String smallBitmap) {
        Bitmap bitmap = null;
        if (path != null && path.length() > 0 && new File(path).exists()) {
            // A local file takes precedence, bounded to 480x800; the thumbnail is used only when
            // it is missing or fails to decode.
            bitmap = getCompressBitmap(path, 480, 800);
        }
        if (bitmap == null && smallBitmap != null && smallBitmap.length() > 0) {
            int comma = smallBitmap.indexOf(',');
            // Only the text after the first comma is decoded, which strips a
            // "data:image/...;base64," prefix.
            bitmap = stringtoBitmap(comma >= 0 ? smallBitmap.substring(comma + 1) : smallBitmap);
        }
        return bitmap;
    }

    /** Address of the thumbnail of a server image: "name.jpg" becomes "name_small.jpg". */
    public static String getSmallImageUrl(String url) {
        if (url == null) return "";
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (!url.startsWith("http") || dot <= slash) return url;
        return url.substring(0, dot) + "_small" + url.substring(dot);
    }

    /** Decodes a base64 image. */
    public static Bitmap stringtoBitmap(String string) {
        try {
            byte[] bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the list holds the same message (same id). */
    public static boolean isMessageInList(List<StudyMessage> list, StudyMessage message) {
        if (list == null || message == null) return false;
        for (StudyMessage m : list) {
            // A match is the same object or the same non-empty id; an empty id never matches
            // another message.
            if (m == message) return true;
            if (message.getId().length() > 0 && message.getId().equals(m.getId())) return true;
        }
        return false;
    }

    /** Device identity sent with the XMPP login. */
    public static String getPhoneId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // no id
        }
        return id == null ? "" : id;
    }

    /** Uploads one picture (blocking); the server address of the image, "" on failure. */
    public static String uploadImage(Activity activity, String path) {
        return new PublicPresent(activity).uploadImage(path, "risk");
    }
}
