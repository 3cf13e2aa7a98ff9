package com.kt360.safe.utils;

import android.content.Context;

/**
 * Resource text lookup used by the legacy screens.
 */
public class DateUtil {

    public static String getString(Context context, int resId) {
        // resId must exist; a missing resource throws Resources.NotFoundException.
        return context.getResources().getString(resId);
    }
}
