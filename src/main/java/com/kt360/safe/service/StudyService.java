/*
 * Runs a started service that, ten seconds after creation, listens for connectivity changes and
 * for screen off, screen on and user-present broadcasts. Both receivers call Utils.startMyService,
 * and a connectivity change also updates UrlConstant.mIsNetConnect. On destruction it saves a
 * per-user timestamp, clears notifications and stops MyService. It then logs out through
 * StudyConnectionAdapter, choosing the logout mode from the stored "quittype" flag, which it
 * resets to "0".
 */
package com.kt360.safe.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.kt360.safe.control.NotificationControl;
import com.kt360.safe.kernel.StudyConnectionAdapter;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.welvelix.connection.MyService;

public class StudyService extends Service {
    private static final String TAG = "StudyService";
    private StudyConnectionAdapter mAdapter;
    private BroadcastReceiver mLockUnlockReceiver;
    private NotificationControl mNotifyControl;

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        Log.i(TAG, "StudyService:onStartCommand");
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start intent arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "StudyService:onCreate");
        // onDestroy uses this adapter to log out.
        mAdapter = new StudyConnectionAdapter(this);
        mNotifyControl = NotificationControl.getInstance(StudyService.this
                .getApplicationContext());
        // The Handler is created on the thread running onCreate, and registration is delayed by 10
        // * 1000 ms, which is ten seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentFilter filter = new IntentFilter();
                // 注册广播事件
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mReceiver, filter);
                // The null check keeps a second screen receiver from being created and registered.
                if (mLockUnlockReceiver == null) {
                    mLockUnlockReceiver = new ScreenOnReceiver();
                    IntentFilter filter1 = new IntentFilter();
                    filter1.addAction(Intent.ACTION_SCREEN_OFF);
                    filter1.addAction(Intent.ACTION_SCREEN_ON);
                    filter1.addAction(Intent.ACTION_USER_PRESENT);
                    registerReceiver(mLockUnlockReceiver, filter1);
                }
            }
        }, 10 * 1000);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "ONBIND()");
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // The key is the trimmed username followed by "lastTime2GetAddress", so "user1" gives
            // "user1lastTime2GetAddress". The value is the current epoch milliseconds stored as a
            // string.
            PreferencesUtils.putSharePre(this, PreferencesUtils.getSharePreStr(
                    this, "account_username").trim()
                            + "lastTime2GetAddress", System.currentTimeMillis() + "");
            if (mNotifyControl != null) {
                mNotifyControl.clear(-1);
                mNotifyControl.removeEvent();
            }
            stopService(new Intent(StudyService.this, MyService.class));
            // The flag is read before being reset to "0", so a stored quit type applies to this
            // destruction only. "1" selects loginout(1), and any other value, including an empty
            // string, selects loginout(0).
            String quitType = PreferencesUtils.getSharePreStr(this, "quittype");
            PreferencesUtils.putSharePre(this, "quittype", "0");
            if ("1".equals(quitType)) {
                mAdapter.loginout(1);
            } else {
                mAdapter.loginout(0);
            }
            unregisterReceiver(mReceiver);
            unregisterReceiver(mLockUnlockReceiver);
        } catch (Exception e) {
            // Any exception in the steps above skips the steps after it and is logged, and
            // super.onDestroy still runs.
            Log.d(TAG, e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

    /**
     * [屏幕唤醒接收器]
     */
    public class ScreenOnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This call runs for every received action, including screen off and user present,
            // before the action is checked.
            Utils.startMyService(context);
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                Log.i("ACTION_SCREEN_ON", "屏幕点亮");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            }
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The active network is read whatever its type. A null result, meaning no active
                // network, or an unavailable network sets the flag to false.
                NetworkInfo wifiNetInfo = ((ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (wifiNetInfo != null && wifiNetInfo.isAvailable()) {
                    UrlConstant.mIsNetConnect = true;
                } else {
                    UrlConstant.mIsNetConnect = false;
                }
                Utils.startMyService(context);
            }
        }
    };
}
