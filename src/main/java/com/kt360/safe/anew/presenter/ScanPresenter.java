/*
 * Presenter for the QR code screen. It stores the injected RetrofitHelper and RealmHelper and
 * defines no methods beyond its constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.contract.ScanContract;

import javax.inject.Inject;

/**
 * 二维码
 */

public class ScanPresenter extends RxPresenter<ScanContract.View> implements ScanContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    /**
     * The injected constructor, which lets the factory build the presenter from its two helpers.
     */
    @Inject
    public ScanPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }


}
