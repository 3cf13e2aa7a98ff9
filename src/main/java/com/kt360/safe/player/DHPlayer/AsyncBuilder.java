package com.kt360.safe.player.DHPlayer;

import android.os.AsyncTask;

/**
 * Background work of the player screens. AsyncLifecycleObserver cancels one that is still pending
 * or running when its owner is destroyed (getStatus and cancel come from AsyncTask).
 */
public abstract class AsyncBuilder<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
