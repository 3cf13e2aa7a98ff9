/*
 * Keeps a RetrofitHelper and a RealmHelper handed in through its @Inject constructor. It declares
 * no methods of its own beyond that constructor. Everything else comes from RxPresenter, whose
 * generic type binds the PatrolHistoryContract view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.contract.PatrolHistoryContract;

import javax.inject.Inject;

public class PatrolHistoryPresenter extends RxPresenter<PatrolHistoryContract.View>
        implements PatrolHistoryContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PatrolHistoryPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

}
