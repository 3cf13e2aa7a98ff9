/*
 * Requests risk record counts for an org code and date filter and hands the RiskCountBean to the
 * view. The token and user code come from the current account in RealmHelper on each call. An
 * ApiException goes to showError, and the subscription is registered with addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.RiskCountBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DangerContract;

import javax.inject.Inject;

import rx.Subscription;

public class DangerPresenter extends RxPresenter<DangerContract.View> implements DangerContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DangerPresenter(RetrofitHelper mRetrofitHelper,
                           RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryRisksinfoListCount(String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();
        // These are the same five filters, in the same order, that DangerListPresenter sends with
        // its list query, without searchType and pageIndex.
        Subscription rxSubscription = mRetrofitHelper.queryRisksinfoListCount(token, usercode, orgCode, queryDate, dateType, searchRange, fromPosition)
                .subscribe(new OAObserver<RiskCountBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(RiskCountBean bean) {
                        mView.queryRisksinfoListCountSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
