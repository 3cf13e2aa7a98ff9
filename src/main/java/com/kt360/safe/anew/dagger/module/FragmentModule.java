/*
 * Wraps a fragment so that the fragment-scoped graph can supply its host activity.
 */
package com.kt360.safe.anew.dagger.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.kt360.safe.anew.dagger.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity hosting the fragment that builds the FragmentComponent.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // getActivity is null when the fragment is not attached; the generated factory then
        // throws, so the component is used while the fragment is attached.
        return fragment.getActivity();
    }
}
