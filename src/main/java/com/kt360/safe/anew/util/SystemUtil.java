/*
 * Static helpers for unit conversion, device identity, GPS state, the app label and input format
 * checks; none of them keep state.
 */
package com.kt360.safe.anew.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Device and input helpers.
 */
public class SystemUtil {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and rounds to nearest; for example, 10dp at density 2.75
        // gives 28 (27.5 + 0.5).
        return (int) (dp * density + 0.5f);
    }

    /** ANDROID_ID of the device, "" when unknown. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Also false when no location service is returned.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The app's label. */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    /** Letters and digits only, with at least one of each, 6 to 16 long. */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads require a digit and a letter somewhere, then the class allows only
        // ASCII letters and digits. For example, "abc123" passes and "abcdef" fails.
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{6,16}$");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so "12012345678" fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
