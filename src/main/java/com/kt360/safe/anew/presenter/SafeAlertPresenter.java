/*
 * Fetches the status of one safety plan. getPlanSafetyInfoStatus sends planSafetyId with the
 * current account's token and user code to RetrofitHelper. It passes the resulting PlanStatusBean
 * to mView, or the ApiException to mView.showError. Each call is a separate request, and no result
 * is stored in the presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SafeAlertContract;

import javax.inject.Inject;

/**
 * Holds only the two injected helpers, so repeated status calls do not depend on each other.
 */
public class SafeAlertPresenter extends RxPresenter<SafeAlertContract.View> implements SafeAlertContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SafeAlertPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPlanSafetyInfoStatus(String planSafetyId) {
        // The credentials are taken from whichever account RealmHelper holds at call time.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getPlanSafetyInfoStatus(token, userCode, planSafetyId)
                .subscribe(new OAObserver<PlanStatusBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(PlanStatusBean planStatusBean) {
                        // The bean goes to the view unchanged. onNext is the only success path,
                        // since onCompleted does nothing.
                        mView.getPlanSafetyInfoStatusSuccess(planStatusBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
