/*
 * Each start checks Utils.isNotLogout: when it is false the service stops itself and asks not to
 * be restarted, otherwise it starts StudyService and returns START_STICKY so the system recreates
 * it after killing it.
 */
package com.kt360.safe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.kt360.safe.utils.Utils;

/**
 * 守护服务：被系统回收后重新启动，并在用户未退出登录时拉起 StudyService。
 */
public class Service1 extends Service {
    private static final String TAG = "Service1";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses every bind request.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service1:onStartCommand");
        if (!Utils.isNotLogout(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Utils.startStudyService(this);
        return START_STICKY;
    }
}
