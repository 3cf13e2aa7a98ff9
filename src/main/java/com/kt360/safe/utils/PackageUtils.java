package com.kt360.safe.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package manager helpers.
 */
public class PackageUtils {

    /** Puts a component of this app back to its manifest enabled state. */
    public static void setComponentDefault(Context context, String componentName) {
        try {
            PackageManager pm = context.getPackageManager();
            // The name is resolved against this app's own package; DONT_KILL_APP keeps the running
            // process alive during the change.
            pm.setComponentEnabledSetting(new ComponentName(context.getPackageName(), componentName),
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
