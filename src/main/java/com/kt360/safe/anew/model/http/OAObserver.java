package com.kt360.safe.anew.model.http;

import com.kt360.safe.anew.model.http.api.ExceptionEngine;
import com.kt360.safe.anew.model.http.exception.ApiException;

import rx.Subscriber;

/**
 * The subscriber every presenter uses: each failure reaches onError(ApiException), already
 * translated by ExceptionEngine when it did not come through RetrofitHelper's error mapping.
 */
public abstract class OAObserver<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        // An ApiException is passed on unchanged, so its code and display message are not wrapped
        // or translated a second time.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(ExceptionEngine.handleException(e));
        }
    }

    protected abstract void onError(ApiException e);
}
