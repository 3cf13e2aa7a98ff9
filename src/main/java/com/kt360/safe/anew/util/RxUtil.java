package com.kt360.safe.anew.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Shared Rx helpers for the network calls.
 */
public class RxUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main (UI) thread by posting to its Looper.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            // Every emission is posted to the main Looper, so it arrives in a later loop turn even
            // when it comes from the main thread.
            MAIN_HANDLER.post(command);
        }
    });

    /**
     * Subscribes on the io scheduler and delivers the results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The work runs on the io pool, while items, errors and completion are delivered
                // on the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(MAIN_THREAD);
            }
        };
    }
}
