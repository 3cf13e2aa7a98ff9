/*
 * Cancels an AsyncBuilder task when the observed lifecycle reaches ON_DESTROY, unless its status
 * is already FINISHED, so work started for a screen does not outlive it. The ON_CREATE callback
 * does nothing.
 */
package com.kt360.safe.player.DHPlayer;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.AsyncTask;

public class AsyncLifecycleObserver implements LifecycleObserver {

    private AsyncBuilder asyncBuilder;

    public AsyncLifecycleObserver(AsyncBuilder asyncBuilder) {
        this.asyncBuilder = asyncBuilder;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onLifeCycleCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifeCycleDestroy() {
        if (asyncBuilder != null && asyncBuilder.getStatus() != AsyncTask.Status.FINISHED) {
            asyncBuilder.cancel(true);
        }
    }
}
