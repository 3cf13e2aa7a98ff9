/*
 * Loads rectification details for a single record id and hands the resulting SpecialChangeHandlePo
 * to the view, or the ApiException to showError. The token and user code are read from the current
 * account in RealmHelper at call time. The subscription is registered through addSubscribe from
 * the RxPresenter base.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandHandleInfoContract;

import javax.inject.Inject;

/**
 * 功能:随机抽查
 */
public class RandHandleInfoPresenter extends RxPresenter<RandHandleInfoContract.View> implements RandHandleInfoContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandHandleInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Same request and callbacks as RandHandlePresenter.getCheckRecityInfo; the po reaches the
     * view unmodified.
     */
    @Override
    public void getCheckRecityInfo(String checkRecityId) {
        // A null current account would fail here with a NullPointerException before any request is
        // sent.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getRandomCheckRecityInfo(token,userCode,checkRecityId).subscribe(new OAObserver<SpecialChangeHandlePo>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeHandlePo po) {
                mView.getCheckRecityInfoSuccess(po);
            }

            // Completion is ignored; the view hears only from onNext or onError.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
