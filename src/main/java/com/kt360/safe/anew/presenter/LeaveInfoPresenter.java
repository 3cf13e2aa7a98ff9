/*
 * Holds the network and local-database helpers it receives by injection, on top of the base
 * presenter for the leave-info view contract.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.contract.LeaveInfoContract;

import javax.inject.Inject;

/**
 * The class defines no request methods of its own; any behaviour comes from the base presenter.
 */
public class LeaveInfoPresenter extends RxPresenter<LeaveInfoContract.View>
        implements LeaveInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public LeaveInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

}
