// Replaces com.alivc.live.pusher.demo.ToastUtils of a live-push demo library (not served by any registry
// here): shows a short toast from any thread, with the application's context.
package com.alivc.live.pusher.demo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String message) {
        final Context context = currentApplication();
        if (context == null) {
            Log.w("ToastUtils", message);
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
