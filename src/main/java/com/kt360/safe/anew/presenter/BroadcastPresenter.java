/*
 * Receives a RetrofitHelper and a RealmHelper through injection but defines no requests of its
 * own. Its behaviour is whatever RxPresenter supplies.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.contract.BroadcastContract;

import javax.inject.Inject;

public class BroadcastPresenter extends RxPresenter<BroadcastContract.View> implements BroadcastContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadcastPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }
}
