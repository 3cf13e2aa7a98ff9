package com.kt360.safe.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkControl {

    /** The active network ("WIFI", "MOBILE" ... by getTypeName), null when there is none. */
    public static NetworkInfo getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as having no network.
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    /** True when a network is connected. */
    public static boolean getNetworkState(Context context) {
        NetworkInfo info = getNetType(context);
        // A network can be active but not yet connected; only a connected one counts.
        return info != null && info.isConnected();
    }
}
