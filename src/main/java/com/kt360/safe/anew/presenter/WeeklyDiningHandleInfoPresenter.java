/*
 * Loads how one dining exception was handled. Given the exception id, it reads the token and user
 * code of the current account, asks RetrofitHelper for the handling details, and passes the
 * returned object to the view, or passes an ApiException to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningHandleInfoContract;

import javax.inject.Inject;

public class WeeklyDiningHandleInfoPresenter extends RxPresenter<WeeklyDiningHandleInfoContract.View> implements WeeklyDiningHandleInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyDiningHandleInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Only the id comes from the caller. The credentials are read from RealmHelper on each call,
     * and completion triggers nothing in the view.
     */
    @Override
    public void queryExceptionHandlingDetails(String resultExceptionId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryExceptionHandlingDetails(token, userCode, resultExceptionId).subscribe(
                new OAObserver<WeeklyHandlePo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(WeeklyHandlePo weeklyHandlePo) {
                        mView.queryExceptionHandlingDetailsSuccess(weeklyHandlePo);
                    }
                }
        ));
    }
}
