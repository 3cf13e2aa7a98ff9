package com.kt360.safe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.util.SystemUtil;

import rx.Subscriber;

/**
 * App-level helpers: phone maker, version name, keyboard and push-token registration.
 */
public class AppUtils {

    /** The phone maker in lower case, e.g. "huawei", "xiaomi". */
    public static String getSystem() {
        String maker = Build.MANUFACTURER;
        // A null maker gives "".
        return maker == null ? "" : maker.toLowerCase();
    }

    /** versionName of this app, "" when unknown. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // Any lookup failure gives "" rather than an exception.
            return "";
        }
    }

    public static void hideInputMethod(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Registers (register = true) or clears the phone's push token for userCode on the business
     * server. The push token is the one saved under "push_token"; with none, nothing is
     * registered.
     */
    public static void registerTokenForPush(Context context, String userCode, boolean register) {
        // Without a user code neither registration nor clearing is sent.
        if (userCode == null || userCode.length() == 0) return;
        try {
            // The saved "EncodeStr" value goes as the first argument of both requests.
            String token = PreferencesUtils.getSharePreStr(context, "EncodeStr");
            // Requests are fire and forget: results are dropped and errors only printed.
            Subscriber<String> ignore = new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(String s) {
                }
            };
            if (register) {
                String pushToken = PreferencesUtils.getSharePreStr(context, "push_token");
                // With no saved push token registration is skipped; clearing below needs none.
                if (pushToken.length() == 0) return;
                MyApplication.getAppComponent().retrofitHelper()
                        .phoneTokenRegister(token, userCode, SystemUtil.getAndroidId(context), pushToken)
                        .subscribe(ignore);
            } else {
                MyApplication.getAppComponent().retrofitHelper()
                        .phoneTokenClear(token, userCode)
                        .subscribe(ignore);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
