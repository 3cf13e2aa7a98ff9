/*
 * Calls Utils.startServices whenever the screen turns on or the user unlocks the phone. The
 * receiver registers itself at runtime, and the registered flag keeps register and unregister
 * calls paired.
 */
package com.kt360.safe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.kt360.safe.utils.Utils;

/**
 * 屏幕点亮/解锁时重新拉起消息服务
 */
public class StudyBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "StudyBroadcastReceiver";
    /**
     * Stops a second registration and stops an unregister without a prior register; the latter
     * would make unregisterReceiver throw IllegalArgumentException.
     */
    private boolean registered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            Log.i(TAG, action);
            Utils.startServices(context);
        }
    }

    public void registerScreenActionReceiver(Context context) {
        if (registered)
            return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(this, filter);
        registered = true;
    }

    public void unRegisterScreenActionReceiver(Context context) {
        if (!registered)
            return;
        context.unregisterReceiver(this);
        registered = false;
    }
}
