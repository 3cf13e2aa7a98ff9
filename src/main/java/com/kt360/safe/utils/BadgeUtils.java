package com.kt360.safe.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * App icon badge: the launcher shows the number of the app's notifications, so setting one
 * only marks the notification, and clearing removes the app's notifications.
 */
public class BadgeUtils {

    /**
     * Count since the last clearBadge; static, so it starts again at 0 in a new process.
     */
    private static int count = 0;

    public static void setBadge(Context context, Notification notification) {
        count++;
        // Each notification carries the next number, e.g. the third since clearing carries 3.
        notification.number = count;
    }

    public static void clearBadge(Context context) {
        count = 0;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels every notification of the app, not only the counted ones.
            manager.cancelAll();
        }
    }
}
