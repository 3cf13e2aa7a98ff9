package com.kt360.safe.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/** What the job tests share: a logged-in account, and waiting for the app's background work. */
public final class Jobs {
    private Jobs() {
    }

    /**
     * Stores an account as a successful login leaves it (Realm, AccountHelper and the prefs the
     * screens read), so a test starts behind the login.
     */
    public static Account loggedIn(String userCode, String usertype) {
        return loggedIn(userCode, usertype, "");
    }

    /**
     * As loggedIn(userCode, usertype), with more fields of the login reply as JSON members
     * (e.g. "\"menuList\":[{\"name\":\"Daily\",\"moduleLink\":\"1\",\"isShowOnHome\":\"1\"}]").
     */
    public static Account loggedIn(String userCode, String usertype, String moreJson) {
        Account account = new Gson().fromJson("{\"userCode\":\"" + userCode + "\",\"usertype\":\"" + usertype
                + "\",\"userName\":\"Tester\",\"token\":\"token-1\",\"orgCode\":\"org-1\",\"orgName\":\"School One\""
                + ",\"areaCode\":\"area-1\",\"areaName\":\"area\",\"phone\":\"13800000000\",\"roletype\":\"1\""
                + ",\"configInfo\":{\"inspirePhrases\":\"Safety first\",\"minPatrolRange\":\"50\"},\"menuList\":[]"
                + (moreJson.isEmpty() ? "" : "," + moreJson) + "}", Account.class);
        RealmHelper realm = MyApplication.getAppComponent().realmHelper();
        realm.emptyAccount();
        realm.saveAccountBean(account);
        AccountHelper.getInstance().setAccountBean(account);
        allowClicks();
        MyApplication app = MyApplication.getInstance();
        PreferencesUtils.putSharePre(app, "EncodeStr", "token-1");
        PreferencesUtils.putSharePre(app, "USER_NAME", userCode);
        PreferencesUtils.putSharePre(app, "account_username", userCode);
        PreferencesUtils.putSharePre(app, "TRUENAME", "Tester");
        PreferencesUtils.putSharePre(app, "UNITCODE", "org-1");
        PreferencesUtils.putSharePre(app, "usertype", usertype);
        return realm.getCurrentAccount();
    }

    /**
     * ButterKnife drops every click until a re-enable it posts to the main looper has run; its
     * flag is static, so a test that ended before that left later tests' clicks dropped.
     */
    private static void allowClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    settle();
                    return;
                }
                if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rx work scheduled and not yet run (the app's requests and their deliveries to the screen),
     * with when it was scheduled.
     */
    private static final Map<Action0, Long> PENDING = new ConcurrentHashMap<>();

    static {
        RxJavaHooks.setOnScheduleAction(new Func1<Action0, Action0>() {
            @Override
            public Action0 call(final Action0 action) {
                Action0 wrapped = new Action0() {
                    @Override
                    public void call() {
                        try {
                            action.call();
                        } finally {
                            PENDING.remove(this);
                        }
                    }
                };
                PENDING.put(wrapped, System.currentTimeMillis());
                return wrapped;
            }
        });
    }

    /**
     * Lets replies that are already on their way (a request on the io scheduler, then its
     * delivery posted to the main looper) reach the screen before the test looks at it. Work
     * scheduled more than two seconds ago (a timer, or work of an earlier test) is not waited for.
     */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        while (recentWork()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean recentWork() {
        long now = System.currentTimeMillis();
        for (Long scheduled : PENDING.values()) {
            if (now - scheduled < 2000) return true;
        }
        return false;
    }
}
