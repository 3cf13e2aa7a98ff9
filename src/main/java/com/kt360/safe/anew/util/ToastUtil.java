/*
 * Shows toasts on the application context and keeps only the latest one, because each new message
 * cancels the toast still on screen before showing its own.
 */
package com.kt360.safe.anew.util;

import android.widget.Toast;

import com.kt360.safe.MyApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    /**
     * The last toast shown, shared by every caller and replaced on each show.
     */
    private static Toast toast;

    public static void shortShow(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, duration);
        toast.show();
    }
}
