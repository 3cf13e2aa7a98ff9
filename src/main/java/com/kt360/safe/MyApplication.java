package com.kt360.safe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kt360.safe.anew.dagger.component.AppComponent;
import com.kt360.safe.anew.dagger.component.DaggerAppComponent;
import com.kt360.safe.anew.dagger.module.AppModule;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.dataInterface.GetInterFace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object: holds the app-wide Dagger component, the legacy request interface and
 * the list of open activities that exitApp closes.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance() returns null until the application object has been
     * created.
     */
    private static MyApplication instance;
    private static AppComponent appComponent;

    private GetInterFace netInterFace;
    /**
     * Filled and emptied by the lifecycle callbacks below, so it holds every activity created and
     * not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A new application object (a new process, or a new test) gets a new component.
        appComponent = null;
        // Many screens call ImageLoader.getInstance().displayImage without initialising it first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Built once, on first use, with the application instance.
     */
    public static synchronized AppComponent getAppComponent() {
        // The method is synchronized, so two threads asking at once still get one shared
        // component.
        if (appComponent == null) {
            // This needs onCreate to have run first; before that, instance is null and would be
            // passed to AppModule.
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .build();
        }
        return appComponent;
    }

    /**
     * The logged-in account stored in Realm, or null when nobody has logged in.
     */
    public Account getCurrentAccount() {
        return getAppComponent().realmHelper().getCurrentAccount();
    }

    /**
     * Built lazily, once per application object, and shared after that.
     */
    public synchronized GetInterFace getNetInterFace() {
        if (netInterFace == null) {
            netInterFace = new GetInterFace(this);
        }
        return netInterFace;
    }

    /**
     * Finishes every open activity and ends the process.
     */
    public void exitApp() {
        // Loops over a copy, so removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // The process ends at once, so activities that are finishing may never reach onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
