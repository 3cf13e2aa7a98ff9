/*
 * Keeps downloaded files under disk_cache/<type> in the app's cache directory, each named by the
 * MD5 of its URL plus a short extension taken from the URL. asynCacheFile2Local downloads on a new
 * thread into a .tmp file and renames it into place, so the final name exists only once a download
 * has finished; getDiskCacheFilePath looks only at that name. Results go back to the main thread
 * through the shared Handler. clearDiskCache and getDiskCacheSize work on the same per-type
 * folder.
 */
package com.kt360.safe.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.kt360.safe.event.AsyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Files downloaded once and kept on disk (type 1 images, 2 videos), named by the MD5 of their
 * address.
 */
public class DiskCacheUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static File cacheDir(Context context, int type) {
        File dir = new File(context.getCacheDir(), "disk_cache" + File.separator + type);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private static File cacheFile(Context context, int type, String url) {
        String ext = "";
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            ext = url.substring(dot);
        }
        return new File(cacheDir(context, type), MD5Util.MD5(url) + ext);
    }

    /** The cached file of url, null when it is not downloaded yet. */
    public static String getDiskCacheFilePath(Context context, int type, String url) {
        if (url == null || url.length() == 0) return null;
        File file = cacheFile(context, type, url);
        // A zero-length file counts as not downloaded.
        return file.exists() && file.length() > 0 ? file.getAbsolutePath() : null;
    }

    /**
     * Downloads url into the cache in the background. event (may be null) hears onPreExecute,
     * then onSuccess(url) or onFailure(message), on the main thread.
     */
    public static void asynCacheFile2Local(final Context context, final int type, final String url, final AsyEvent event) {
        // onPreExecute runs on the calling thread before the worker starts.
        if (event != null) event.onPreExecute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(context, type, url);
                // Without a listener the result is dropped once the file is written.
                if (event == null) return;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            event.onSuccess(url);
                        } else {
                            event.onFailure("下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean download(Context context, int type, String url) {
        if (url == null || url.length() == 0) return false;
        File target = cacheFile(context, type, url);
        File temp = new File(target.getAbsolutePath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status but 200 fails before the temp file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(temp);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            // The file appears under its final name only through this rename; a false result is
            // reported as a failure.
            return temp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written temp file; a file already under the final name is left
            // untouched.
            temp.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    public static void clearDiskCache(Context context, int type) {
        File[] files = cacheDir(context, type).listFiles();
        if (files == null) return;
        for (File f : files) {
            // Deletion results are ignored; .tmp files of running downloads are in the same folder
            // and are deleted too.
            f.delete();
        }
    }

    /** Size of the cache of one type, formatted for display (e.g. "1.2 MB"). */
    public static String getDiskCacheSize(Context context, int type) {
        long size = 0;
        File[] files = cacheDir(context, type).listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.length();
            }
        }
        // The total includes .tmp files of downloads still running.
        return Formatter.formatFileSize(context, size);
    }
}
