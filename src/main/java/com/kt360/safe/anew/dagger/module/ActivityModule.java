/*
 * Hands the activity given to its constructor to the activity-scoped graph; provideActivity must
 * not return null, because the generated factory throws in that case.
 */
package com.kt360.safe.anew.dagger.module;

import android.app.Activity;

import com.kt360.safe.anew.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity that builds the ActivityComponent.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
