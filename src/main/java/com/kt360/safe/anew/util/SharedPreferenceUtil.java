/*
 * Reads and writes a few app settings in the private preference file "my_sp" through
 * MyApplication's context. Each setter writes with apply, so the value is saved in the background
 * while later reads in this process already see it. Each getter falls back to false or "" when its
 * key was never written.
 */
package com.kt360.safe.anew.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.app.Constants;

/**
 * Settings of the new screens, in their own preference file.
 */
public class SharedPreferenceUtil {

    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    /**
     * Fetched on every call; no preferences object is cached here.
     */
    private static SharedPreferences getAppSp() {
        return MyApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPatrolModeState() {
        return getAppSp().getBoolean(Constants.SP_PATROL_MODE, false);
    }

    public static void setPatrolModeState(boolean state) {
        getAppSp().edit().putBoolean(Constants.SP_PATROL_MODE, state).apply();
    }

    public static void setCurrentItem(int item) {
        getAppSp().edit().putInt(Constants.SP_CURRENT_ITEM, item).apply();
    }

    /** Login type ("0" password, others code login), "" when not set. */
    public static String getLoginType() {
        return getAppSp().getString("login_type", "");
    }

    public static void putLoginType(String loginType) {
        getAppSp().edit().putString("login_type", loginType).apply();
    }

    public static String getverifycode() {
        return getAppSp().getString("verify_code", "");
    }

    public static void putverifycode(String code) {
        getAppSp().edit().putString("verify_code", code).apply();
    }
}
