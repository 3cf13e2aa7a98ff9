/*
 * Fetches the status of one safety plan by planId, using the stored account's token and user code.
 * It hands the PlanStatusBean to the view, or the ApiException to showError. A logged-in account
 * must be stored before the call, and the Subscription goes to addSubscribe like every request in
 * these presenters.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.MessageContract;

import javax.inject.Inject;

import rx.Subscription;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public MessagePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void getPlanSafetyInfoStatus(String planId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // planId is passed through unchanged; empty or unknown ids are left for the server to
        // reject, and its rejection arrives through onError.
        Subscription subscription = mRetrofitHelper.getPlanSafetyInfoStatus(token, userCode, planId)
                .subscribe(new OAObserver<PlanStatusBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(PlanStatusBean result) {
                        // The bean is forwarded without checks, so a null result would reach the
                        // view as null.
                        mView.getPlanSafetyInfoStatusSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

}
