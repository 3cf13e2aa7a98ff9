/*
 * Reports app foreground and background moves to ApmController by registering one ActivityTracker
 * listener per register() call. The first resume after a reset stores the elapsed-realtime start
 * time and signals onForeground. A stop of the activity last seen resumed clears that state and
 * signals onBackground. Both callbacks share currentActivity and resumedAt, with resumedAt == 0
 * meaning "not in foreground". Each register() call adds a new tracker object, so calling it twice
 * would report each move twice.
 */
package com.mob.mobapm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.mob.MobSDK;
import com.mob.tools.utils.ActivityTracker;

/**
 * Activity监测(onResumed<=>onStopped)
 */
public class ActivityMonitor {

    /**
     * 当前实例
     */
    private static ActivityMonitor instance;

    /**
     * 当前活动的Activity
     */
    private String currentActivity = null;

    /**
     * 首次进入Activity的开始时间
     */
    private long resumedAt = 0;

    /**
     * Lazily creates the single instance; the method lock keeps two threads from each building
     * one.
     */
    public synchronized static ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    /**
     * 注册监测
     */
    public void register() {
        // The empty callbacks are required by the Tracker interface; only resume, stop and destroy
        // change state.
        ActivityTracker.getInstance(MobSDK.getContext()).addTracker(new ActivityTracker.Tracker() {

            @Override
            public void onStarted(Activity activity) {

            }

            @Override
            public void onCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onSaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onResumed(Activity activity) {
                // Only the first resume after a background move starts a session; later resumes
                // just update currentActivity.
                if (resumedAt == 0) {
                    resumedAt = SystemClock.elapsedRealtime();
                    com.mob.mobapm.core.ApmController.getInstance().onForeground();
                }
                // With the usual Android order, moving from activity A to B resumes B before A
                // stops, so currentActivity is already B when A's stop arrives.
                currentActivity = activity.toString();
            }

            @Override
            public void onPaused(Activity activity) {

            }

            @Override
            public void onStopped(Activity activity) {
                // In that A-to-B case A's stop does not match B, so no background signal is sent;
                // a null currentActivity matches any stop.
                if (currentActivity == null || activity.toString().equals(currentActivity.toString())) {
                    resumedAt = 0;
                    currentActivity = null;
                    com.mob.mobapm.core.ApmController.getInstance().onBackground();
                }
            }

            @Override
            public void onDestroyed(Activity activity) {
                // A destroy while a session is still open goes through the same matching check as
                // a stop.
                if (resumedAt > 0) {
                    onStopped(activity);
                }
            }
        });
    }

}
