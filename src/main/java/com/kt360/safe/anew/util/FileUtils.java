package com.kt360.safe.anew.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.kt360.safe.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saving pictures to the phone's picture folder.
 */
public class FileUtils {

    /** A new, not yet existing file in the app's picture folder. */
    public static File getFile() {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The external files dir is null when shared storage is unavailable; the app's internal
        // "Pictures" folder is used then.
        if (dir == null) {
            dir = new File(MyApplication.getInstance().getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the path is made here; nothing is written. The name comes from the current
        // milliseconds.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static Bitmap readBitmap(String path) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap as JPEG to path; false when there is nothing to write or it fails. */
    public static boolean saveBitmap2SDCard(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 100 is the highest; the result is whatever compress reports.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure to close is ignored, since the result has already been decided.
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
