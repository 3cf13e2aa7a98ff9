/*
 * Loads a single safety daily record for read-only display. It takes the token and user code from
 * the stored account, passes them with the record id to RetrofitHelper, and registers the
 * subscription with addSubscribe. The result goes to PaperInfoContract.View, and failures go to
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PaperInfoContract;

import javax.inject.Inject;

/**
 * 安全日志
 */
public class PaperInfoPresenter extends RxPresenter<PaperInfoContract.View> implements PaperInfoContract
        .Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PaperInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Makes the same request as PaperEditPresenter.getSafetyDailyInfo; the id is forwarded
     * unchecked, so an empty or unknown id is left for the server to reject.
     */
    @Override
    public void getSafetyDailyInfo(String dailyId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // An account must be stored, because getCurrentAccount's result is dereferenced directly.
        addSubscribe(mRetrofitHelper.getSafetyDailyInfo(token, userCode, dailyId).subscribe(new OAObserver<PaperInfoBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(PaperInfoBean s) {
                // The record reaches the view exactly as the server returned it.
                mView.getSafetyDailyInfoSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
