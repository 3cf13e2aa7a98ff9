package com.kt360.safe.player.hkplayer.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts of the video platform player. Toasts are shown on the main
 * thread whichever thread asks.
 */
public final class UIUtil {

    /**
     * One handler bound to the main looper, made when the class loads, so any thread can post
     * toasts to it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIUtil() {
    }

    public static void showToast(final Context context, final String text) {
        // A null context or text shows nothing.
        if (context == null || text == null) {
            return;
        }
        // Toast.makeText needs a looper thread, so calls from other threads are posted to the main
        // looper instead of shown here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The player screens show their own progress view (refreash_progress) and open no dialog
     * here, so there is nothing to cancel.
     */
    public static void cancelProgressDialog() {
    }

    /**
     * Text for the last failure of the platform SDK. The SDK in this build gives no error codes,
     * so the text names the failed connection.
     */
    public static String getErrorDesc() {
        return "视频平台连接失败";
    }
}
